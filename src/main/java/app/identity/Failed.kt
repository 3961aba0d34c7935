/*
 * A singleton failure mode that writes one int when parcelled, which FailedCreator reads back and
 * discards to return this instance.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

object Failed : AbstractProfileMode() {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        return
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Failed> = FailedCreator()
}
