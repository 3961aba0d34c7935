/*
 * Rebuilds a FoodLocation from a Parcel, reading latitude before longitude to match
 * FoodLocation.writeToParcel.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable

class LocationCreator : Parcelable.Creator<FoodLocation> {
    override fun createFromParcel(parcel: Parcel): FoodLocation {
        return FoodLocation(parcel.readDouble(), parcel.readDouble())
    }

    override fun newArray(size: Int): Array<FoodLocation?> {
        return arrayOfNulls(size)
    }
}
