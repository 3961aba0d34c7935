package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable.Creator for [Idle]: reads back the one marker int Idle writes and returns the
 * singleton.
 */
class IdleStateCreator : Parcelable.Creator<Idle> {
    override fun createFromParcel(parcel: Parcel): Idle {
        parcel.readInt()
        return Idle
    }

    override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
}
