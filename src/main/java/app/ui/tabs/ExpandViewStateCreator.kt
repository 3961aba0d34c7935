/*
 * Rebuilds VeldalinExpandView.ExpandViewState objects from a parcel during saved-state restore.
 * Both createFromParcel overloads read through the Parcel constructor and ignore the supplied
 * class loader.
 */
package app.ui.tabs

import android.os.Parcel
import android.os.Parcelable
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

class ExpandViewStateCreator : Parcelable.ClassLoaderCreator<VeldalinExpandView.ExpandViewState> {
    override fun createFromParcel(source: Parcel) = VeldalinExpandView.ExpandViewState(source)

    override fun newArray(size: Int) = arrayOfNulls<VeldalinExpandView.ExpandViewState>(size)

    override fun createFromParcel(
        source: Parcel,
        loader: ClassLoader?
    ) = VeldalinExpandView.ExpandViewState(source)

}
