/*
 * Parcelable creator for ViewSavedState, used as its CREATOR. Both createFromParcel overloads
 * ignore the class loader and use the Parcel constructor.
 */
package app.ui.tabs

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.ClassLoaderCreator<ViewSavedState> {
    override fun createFromParcel(source: Parcel) = ViewSavedState(source)

    override fun newArray(size: Int) = arrayOfNulls<ViewSavedState>(size)

    override fun createFromParcel(
        source: Parcel,
        loader: ClassLoader?
    ) = ViewSavedState(source)

}
