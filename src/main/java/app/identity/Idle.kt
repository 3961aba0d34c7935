/*
 * A singleton idle mode that writes one int when parcelled and exposes IdleStateCreator as its
 * creator.
 */
package app.identity

import android.os.Parcel

object Idle : AbstractProfileMode() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = IdleStateCreator()
}
