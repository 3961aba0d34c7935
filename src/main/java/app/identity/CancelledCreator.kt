/*
 * Rebuilds the Cancelled singleton from a parcel, reading and discarding the one int it wrote so
 * later reads stay aligned.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable.Creator
 */
class CancelledCreator : Parcelable.Creator<Cancelled> {
    override fun createFromParcel(parcel: Parcel): Cancelled {
        parcel.readInt()
        return Cancelled
    }

    override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
}
