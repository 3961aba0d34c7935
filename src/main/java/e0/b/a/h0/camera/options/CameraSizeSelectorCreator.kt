/*
 * Rebuilds a CameraSizeSelector from a parcel. It reads maxWidth and then maxHeight, the same
 * order that writeToParcel uses.
 */
package e0.b.a.h0.camera.options

import android.os.Parcel
import android.os.Parcelable

class CameraSizeSelectorCreator : Parcelable.Creator<CameraSizeSelector> {
    override fun createFromParcel(parcel: Parcel): CameraSizeSelector {
        return CameraSizeSelector(
            parcel.readInt(),
            parcel.readInt()
        )
    }

    /**
     * The array starts filled with nulls.
     */
    override fun newArray(size: Int): Array<CameraSizeSelector?> {
        return arrayOfNulls(size)
    }
}
