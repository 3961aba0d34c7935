package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * An offline identification was initiated and confirmed; IdentityFragment opens the one-time
 * code preview (PrivoZaPreviewFragment) for it.
 */
object ConfirmedState : AbstractProfileMode() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker int; the creator reads and discards it, returning this singleton.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ConfirmedState> = object : Parcelable.Creator<ConfirmedState> {
        override fun createFromParcel(parcel: Parcel): ConfirmedState {
            parcel.readInt()
            return ConfirmedState
        }

        override fun newArray(size: Int): Array<ConfirmedState?> = arrayOfNulls(size)
    }
}
