/*
 * Holds a maximum width and height for a camera size and parcels them as two ints. Reading back is
 * handled by CameraSizeSelectorCreator.
 */
package e0.b.a.h0.camera.options

import android.os.Parcel
import android.os.Parcelable

data class CameraSizeSelector(
    val maxWidth: Int,
    val maxHeight: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxWidth)
        out.writeInt(maxHeight)
    }

    companion object {
        /**
         * 720 by 1280 is the default for all three CameraOptions sizes.
         */
        @JvmField
        val DEFAULT = CameraSizeSelector(720, 1280)
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSizeSelector> = CameraSizeSelectorCreator()
    }
}
