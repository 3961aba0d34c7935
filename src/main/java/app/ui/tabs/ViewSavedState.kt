/*
 * Saved view state that parcels a checked flag after the superclass state, and its CREATOR is a
 * @JvmField so the framework finds it as a static field.
 */
package app.ui.tabs

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class ViewSavedState : View.BaseSavedState {
    var checked = true
    var label = ""

    constructor(superState: Parcelable) : super(superState)
    /**
     * label is not parceled, so restored states keep its default.
     */
    constructor(source: Parcel) : super(source) {
        checked = source.readInt() != 0
    }

    override fun writeToParcel(out: Parcel?, flags: Int) {
        super.writeToParcel(out, flags)
        out?.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ViewSavedState> = SavedStateCreator()
    }
}
