package app.camera.capture.frame

import android.graphics.BitmapFactory
import android.net.Uri

import app.ui.util.media.ImageUtils

import java.io.File

import com.otaliastudios.cameraview.CameraUtils

/**
 * Every failure, including a failed decode, goes to errorCallback and resets the state instead of
 * propagating.
 */
suspend fun CaptureFrameView.savePicture(file: File, data: ByteArray) {
    runCatching {
        // Save to the file
        if (cropOptions.width <= 0 || cropOptions.height <= 0) {
            // A non-positive crop width or height means no crop, so the bytes are written
            // unchanged.
            ImageUtils.writeBytes(file, data)
        } else {
            // We need to crop the picture.
            val options = BitmapFactory.Options()
            val bitmap = CameraUtils.decodeBitmap(data, Int.MAX_VALUE, Int.MAX_VALUE, options)
                ?: throw IllegalStateException("Unable to decode file")
            // The crop is computed against this view's current width and height.
            ImageUtils.cropBitmap(bitmap, cropOptions, width, height, file)
        }

        // We have saved the file, now deliver it back to the listener
        val uri = Uri.fromFile(file)
        deliverUri(uri)
    }.onFailure { error ->
        errorCallback?.invoke(error)
        setBusy(false)
        resetState()
    }
}
