/*
 * Holds an order's money breakdown as six Amount values and makes it Parcelable. writeToParcel
 * writes the Amounts in constructor order, and OrderDeliveryCreator, exposed as CREATOR, reads
 * them back in that same order.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class OrderDelivery(val total: Amount,
                         val orderSum: Amount,
                         val containerSum: Amount,
                         val commission: Amount,
                         val orderDiscountSum: Amount,
                         val deliverySum: Amount): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If these writes are reordered without the same change in OrderDeliveryCreator, the amounts
     * are swapped when the object is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(total, flags)
        out.writeParcelable(orderSum, flags)
        out.writeParcelable(containerSum, flags)
        out.writeParcelable(commission, flags)
        out.writeParcelable(orderDiscountSum, flags)
        out.writeParcelable(deliverySum, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDelivery> = OrderDeliveryCreator()
    }

}
