/*
 * Rebuilds an OrderDelivery from a Parcel by reading six Amount values with OrderDelivery's class
 * loader, in the order writeToParcel wrote them.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount

class OrderDeliveryCreator: Parcelable.Creator<OrderDelivery> {
    /**
     * Arguments are evaluated left to right, so the first read becomes total and the last becomes
     * deliverySum. If a read returns null, the cast to Amount throws.
     */
    override fun createFromParcel(source: Parcel) = OrderDelivery(
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount,
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount,
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount,
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount,
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount,
        source.readParcelable<Amount>(OrderDelivery::class.java.classLoader) as Amount)

    override fun newArray(size: Int): Array<OrderDelivery?> {
        return arrayOfNulls(size)
    }
}
