/*
 * Restores AdvancedLevel by reading the single int that writeToParcel wrote and returning the
 * singleton.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class AdvancedLevelCreator : Parcelable.Creator<AdvancedLevel> {
    override fun createFromParcel(parcel: Parcel): AdvancedLevel {
        parcel.readInt()
        return AdvancedLevel
    }

    override fun newArray(size: Int): Array<AdvancedLevel?> = arrayOfNulls(size)
}
