package app.food.cafe

import android.os.Parcel
import android.os.Parcelable

class LocationCreator : Parcelable.Creator<Location2> {
    override fun createFromParcel(parcel: Parcel): Location2 {
        // Arguments run left to right, so the first double read becomes latitude. This must match
        // the write order.
        return Location2(parcel.readDouble(), parcel.readDouble())
    }

    override fun newArray(size: Int): Array<Location2?> {
        return arrayOfNulls(size)
    }
}
