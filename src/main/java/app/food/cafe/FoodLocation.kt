/*
 * Holds a latitude and longitude pair that Android can pass in a Parcel. writeToParcel writes
 * latitude and then longitude, and LocationCreator, exposed as CREATOR, reads them back in that
 * same order.
 */
package app.food.cafe

import android.os.Parcel
import android.os.Parcelable

data class FoodLocation(val latitude: Double, val longitude: Double) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodLocation> = LocationCreator()
    }

    override fun toString(): String {
        return "Location(latitude=$latitude, longitude=$longitude)"
    }


}
