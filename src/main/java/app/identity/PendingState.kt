package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * A request for the profile level was sent and waits for review. Opening it fetches the status;
 * restarting it from the mode dialog goes to [Cancelled].
 */
object PendingState : AbstractProfileMode() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker int; the creator reads and discards it, returning this singleton.
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PendingState> = object : Parcelable.Creator<PendingState> {
        override fun createFromParcel(parcel: Parcel): PendingState {
            parcel.readInt()
            return PendingState
        }

        override fun newArray(size: Int): Array<PendingState?> = arrayOfNulls(size)
    }
}
