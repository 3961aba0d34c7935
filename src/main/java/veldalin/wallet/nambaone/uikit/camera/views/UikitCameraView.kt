package veldalin.wallet.nambaone.uikit.camera.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.camera.capture.frame.CaptureFrameView
import app.camera.capture.frame.SizedListMapper
import app.camera.capture.frame.SortedListMapper
import app.picker.model.PickerOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import e0.b.a.h0.camera.options.CameraOptions

/**
 * The camera widget of the capture screens: the library's camera view, set up from
 * [CameraOptions] by [initialize], under a capture frame (the controls laid over the preview) that
 * saves each picture and hands back its Uri.
 */
class UikitCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The library's view, which drives the device. */
    val camera: CameraView = CameraView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The capture frame given to [initialize]; null before. */
    var frame: CaptureFrameView? = null
        private set

    var options: CameraOptions = CameraOptions()
        private set

    /** What the frame's gallery button lets the user pick. */
    var pickerOptions: PickerOptions = PickerOptions()
        private set

    /** The fragment or activity that shows the camera. */
    var owner: LifecycleOwner? = null
        private set

    /**
     * Sets the camera up and binds it to [owner]'s lifecycle (to a fragment's view lifecycle): it
     * opens on resume and closes on pause. Pictures go to [onMediaSelected] as file Uris, failures
     * to [onError]. Calling it again (the screen restarts) sets everything anew.
     */
    fun initialize(
        options: CameraOptions,
        owner: LifecycleOwner,
        onMediaSelected: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
        pickerOptions: PickerOptions,
        captureFrame: CaptureFrameView
    ) {
        this.options = options
        this.pickerOptions = pickerOptions
        this.owner = owner
        // Pictures only: no sound is recorded, so no audio permission is needed.
        camera.audio = Audio.OFF
        camera.mode = Mode.PICTURE
        camera.facing = options.cameraPosition
        camera.setPictureSize(SizedListMapper(captureFrame, options.photoSize))
        camera.setVideoSize(SortedListMapper(captureFrame, options.videoSize))
        camera.snapshotMaxWidth = options.snapshotSize.maxWidth
        camera.snapshotMaxHeight = options.snapshotSize.maxHeight
        camera.videoMaxDuration = options.videoMaxDurationMillis
        camera.mapGesture(
            Gesture.PINCH,
            if (options.enablePinchZoom) GestureAction.ZOOM else GestureAction.NONE
        )
        // The hardware keys reach this view only while it has the focus.
        isFocusableInTouchMode = options.hardwareButtonTakePictureEnabled
        if (options.hardwareButtonTakePictureEnabled) requestFocus()

        captureFrame.onContentUri = onMediaSelected
        captureFrame.onError = onError
        captureFrame.bind(this, owner)
        frame = captureFrame
        camera.setLifecycleOwner((owner as? Fragment)?.viewLifecycleOwner ?: owner)
    }

    /** With [CameraOptions.hardwareButtonTakePictureEnabled], the camera and volume keys take a picture. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (options.hardwareButtonTakePictureEnabled && keyCode in CAPTURE_KEYS) {
            if (event.repeatCount == 0) frame?.takePicture()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private companion object {
        val CAPTURE_KEYS = setOf(
            KeyEvent.KEYCODE_CAMERA,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN
        )
    }
}
