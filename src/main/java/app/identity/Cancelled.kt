/*
 * A singleton cancelled mode that writes one int when parcelled, so unparcelling returns this same
 * instance.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

object Cancelled : AbstractProfileMode() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Cancelled> = CancelledCreator()
}
