/*
 * Parcelable creator that rebuilds the BasicLevel singleton by reading and discarding one int;
 * newArray returns arrays of nulls.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class IdentifyModeCreator : Parcelable.Creator<BasicLevel> {
    override fun createFromParcel(parcel: Parcel): BasicLevel {
        parcel.readInt()
        return BasicLevel
    }

    override fun newArray(size: Int): Array<BasicLevel?> {
        return arrayOfNulls(size)
    }
}
