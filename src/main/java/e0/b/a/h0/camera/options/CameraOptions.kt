/*
 * Carries camera-screen settings between components as a Parcelable: capture sizes, maximum video
 * length, lens facing, button visibility, preview flags and input options. Parcel stores values
 * without names, so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order. Changing the order of one but not the other silently shifts every later value.
 * Booleans travel as ints and facing travels as its enum name.
 */
package e0.b.a.h0.camera.options

import android.os.Parcel
import android.os.Parcelable
import com.otaliastudios.cameraview.controls.Facing

data class CameraOptions(
    val photoSize: CameraSizeSelector = CameraSizeSelector.DEFAULT,
    val snapshotSize: CameraSizeSelector = CameraSizeSelector.DEFAULT,
    val videoSize: CameraSizeSelector = CameraSizeSelector.DEFAULT,
    val videoMaxDurationMillis: Int = 0,
    val cameraPosition: Facing = Facing.BACK,

    val shouldShowCloseButton: Boolean = false,
    val shouldShowToggleCameraButton: Boolean = true,
    val shouldShowGalleryButton: Boolean = false,

    val shouldPreviewPhoto: Boolean = false,
    val shouldPreviewVideo: Boolean = false,
    val shouldShowRecordButton: Boolean = true,

    val hardwareButtonTakePictureEnabled: Boolean = false,
    val enablePinchZoom: Boolean = false
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each selector writes its two ints inline with no null marker, so reading must call the
        // selector creator three times in this order.
        photoSize.writeToParcel(out, flags)
        snapshotSize.writeToParcel(out, flags)
        videoSize.writeToParcel(out, flags)
        out.writeInt(videoMaxDurationMillis)
        // On reading, Facing.valueOf throws IllegalArgumentException if the name is not a known
        // constant.
        out.writeString(cameraPosition.name)

        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (shouldShowCloseButton) 1 else 0)
        out.writeInt(if (shouldShowToggleCameraButton) 1 else 0)
        out.writeInt(if (shouldShowGalleryButton) 1 else 0)
        out.writeInt(if (shouldPreviewPhoto) 1 else 0)
        out.writeInt(if (shouldPreviewVideo) 1 else 0)
        out.writeInt(if (shouldShowRecordButton) 1 else 0)
        out.writeInt(if (hardwareButtonTakePictureEnabled) 1 else 0)
        out.writeInt(if (enablePinchZoom) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CameraOptions> {
        override fun createFromParcel(parcel: Parcel): CameraOptions {
            // Arguments are positional, so they follow both the constructor's declaration order
            // and the write order.
            return CameraOptions(
                CameraSizeSelector.CREATOR.createFromParcel(parcel),
                CameraSizeSelector.CREATOR.createFromParcel(parcel),
                CameraSizeSelector.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                Facing.valueOf(parcel.readString()!!),

                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,

                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,

                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CameraOptions?> {
            return arrayOfNulls(size)
        }
    }
}
