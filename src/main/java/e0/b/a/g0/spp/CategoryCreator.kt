/*
 * Rebuilds a Category from its one parcelled string and throws IllegalArgumentException if that
 * string is null.
 */
package e0.b.a.g0.spp

import android.os.Parcel
import android.os.Parcelable

class CategoryCreator : Parcelable.Creator<Category> {
    override fun createFromParcel(parcel: Parcel) = Category(requireNotNull(parcel.readString()))

    override fun newArray(size: Int) = arrayOfNulls<Category>(size)
}
