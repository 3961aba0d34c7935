/*
 * Holds the scroll and measurement state of a collapsing header and parcels it across recreation.
 * Callers set the scroll range and current scroll, and updateButtonsPosition then derives progress
 * and the buttons' top. Only the seven constructor fields are written, in constructor order, and
 * createFromParcel reads them back in that same order. Because progress and buttonsTopY are not
 * parceled, they return as 0 until updateButtonsPosition runs again.
 */
package app.ui.tabs

import android.os.Parcel
import android.os.Parcelable

class ExpandParams(
    var initialized: Boolean = false,
    var scrollRange: Int = 0,
    var currentScroll: Int = 0,
    var initialHeight: Int = 0,
    var buttonsInitialTopY: Int = 0,
    var buttonsTravelDistanceY: Int = 0,
    var maxElevation: Float = 0f,
) : Parcelable {

    var progress: Float = 0f

    /** Set once the first layout has measured the header (same flag as [initialized]). */
    var isReserved: Boolean
        get() = initialized
        set(value) { initialized = value }

    /**
     * Example: scrollRange 200 and currentScroll 50 give progress 0.25, and with
     * buttonsInitialTopY 300 and travel 80 the top is 300 - 60 = 240, reaching 300 at full scroll.
     */
    fun updateButtonsPosition() {
        progress = currentScroll.toFloat() / scrollRange
        buttonsTopY = buttonsInitialTopY - (buttonsTravelDistanceY * (1 - progress)).toInt()
    }

    var buttonsTopY: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (initialized) 1 else 0)
        parcel.writeInt(scrollRange)
        parcel.writeInt(currentScroll)
        parcel.writeInt(initialHeight)
        parcel.writeInt(buttonsInitialTopY)
        parcel.writeInt(buttonsTravelDistanceY)
        parcel.writeFloat(maxElevation)
    }

    companion object CREATOR : Parcelable.Creator<ExpandParams> {
        override fun createFromParcel(parcel: Parcel): ExpandParams {
            return ExpandParams(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ExpandParams?> {
            return arrayOfNulls(size)
        }
    }
}
