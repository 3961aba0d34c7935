// Stand-in for the camera device, which a JVM run (Robolectric) does not have: there the camera
// library (com.otaliastudios:cameraview) finds no camera, so its engine never takes a picture. This
// plays the device's part: it draws a small picture, encodes it as JPEG and hands it to a CameraView
// through the callback that the library's engine calls after a capture, so that the view's
// listeners (the app's capture frame) get a real PictureResult. It lives in the library's package
// because that callback and PictureResult.Stub are package-private there.
package com.otaliastudios.cameraview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import java.io.ByteArrayOutputStream

object CameraDeviceStandIn {

    /**
     * "Takes" a [width] x [height] picture for [view]: a light page with a dark card in its middle.
     * The view's listeners get the shutter, then the picture, on the main looper.
     */
    @JvmStatic
    @JvmOverloads
    fun takePicture(view: CameraView, width: Int = 480, height: Int = 640) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.LTGRAY)
        canvas.drawRect(
            width * 0.1f, height * 0.3f, width * 0.9f, height * 0.7f,
            Paint().apply { color = Color.DKGRAY }
        )
        takePicture(view, bitmap)
        bitmap.recycle()
    }

    /** "Takes" [picture] for [view] (what the camera is pointed at), as JPEG, the same way. */
    @JvmStatic
    fun takePicture(view: CameraView, picture: Bitmap) {
        val jpeg = ByteArrayOutputStream().use { output ->
            picture.compress(Bitmap.CompressFormat.JPEG, 90, output)
            output.toByteArray()
        }
        val stub = PictureResult.Stub().apply {
            isSnapshot = false
            rotation = 0
            size = Size(picture.width, picture.height)
            facing = view.facing
            format = PictureFormat.JPEG
            data = jpeg
        }
        view.mCameraCallbacks.dispatchOnPictureShutter(false)
        view.mCameraCallbacks.dispatchOnPictureTaken(stub)
    }
}
