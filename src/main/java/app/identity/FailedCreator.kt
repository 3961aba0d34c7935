/*
 * Restores the Failed singleton from a parcel, reading the one int it wrote so later reads stay
 * aligned.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable.Creator
 */
class FailedCreator : Parcelable.Creator<Failed> {
    override fun createFromParcel(parcel: Parcel): Failed {
        parcel.readInt()
        return Failed
    }

    override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
}
