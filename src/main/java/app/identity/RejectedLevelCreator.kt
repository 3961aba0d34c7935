/*
 * Rebuilds a RejectedLevel from the string list that RejectedLevel.writeToParcel writes as its
 * only content.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

class RejectedLevelCreator : Parcelable.Creator<RejectedLevel> {
    override fun createFromParcel(parcel: Parcel) = RejectedLevel(parcel.createStringArrayList())

    override fun newArray(size: Int): Array<RejectedLevel?> = arrayOfNulls(size)
}
