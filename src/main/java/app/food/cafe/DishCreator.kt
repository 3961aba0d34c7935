/*
 * Rebuilds a Dish from a Parcel by reading fields in the order Dish.writeToParcel writes them.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable

class DishCreator : Parcelable.Creator<Dish> {
    /**
     * Each !! throws NullPointerException when a read yields null, so a bad parcel fails here
     * instead of producing a Dish.
     */
    override fun createFromParcel(parcel: Parcel) = Dish(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(Dish::class.java.classLoader)!!,
        parcel.readParcelable(Dish::class.java.classLoader)!!,
        parcel.readParcelable(Dish::class.java.classLoader)!!,
        parcel.readParcelable(Dish::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<Dish?> {
        return arrayOfNulls(size)
    }
}
