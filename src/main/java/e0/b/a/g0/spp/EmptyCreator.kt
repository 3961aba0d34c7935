/*
 * Returns the Empty singleton; reading the int keeps the parcel position in step with
 * Empty.writeToParcel.
 */
package e0.b.a.g0.spp

import android.os.Parcel
import android.os.Parcelable

class EmptyCreator : Parcelable.Creator<Empty> {
    override fun createFromParcel(parcel: Parcel): Empty {
        parcel.readInt()
        return Empty
    }

    override fun newArray(size: Int) = arrayOfNulls<Empty>(size)
}
