/*
 * Immutable dish record made Parcelable by hand: writeToParcel writes fields in a fixed order, and
 * CREATOR, a DishCreator, reads them back.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class Dish(
    val id: String,
    val title: String,
    val description: String,
    val price: Amount,
    val discount: Amount,
    val dishContainerPrice: Amount,
    val total: Amount,
    val position: Int,
    val categoryId: String,
    val image: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match DishCreator.createFromParcel exactly; changing one side alone
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeParcelable(price, flags)
        out.writeParcelable(discount, flags)
        out.writeParcelable(dishContainerPrice, flags)
        out.writeParcelable(total, flags)
        out.writeInt(position)
        out.writeString(categoryId)
        out.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dish> = DishCreator()
    }
}
