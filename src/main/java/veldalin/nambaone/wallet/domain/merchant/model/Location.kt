/*
 * Holds a merchant's map coordinates and lets Android pass them through a Parcel, writing and
 * reading the two doubles in one fixed order.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Order must match createFromParcel, latitude first, or the coordinates come back swapped.
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel) =
            Location(
                parcel.readDouble(),
                parcel.readDouble()
            )

        override fun newArray(size: Int) = arrayOfNulls<Location?>(size)
    }
}
