/*
 * Reads the one int from a parcel and returns the StartLevel object, whatever value that int
 * holds.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class BasicLevelCreator : Parcelable.Creator<StartLevel> {


    override fun createFromParcel(parcel: Parcel): StartLevel {
        parcel.readInt()
        return StartLevel
    }

    override fun newArray(size: Int): Array<StartLevel?> = arrayOfNulls(size)
}
