/*
 * Builds its screen in code: the camera view, the capture frame over it and an empty container on
 * top for the preview fragment, all filling the screen. MediaUriListener and MediaErrorHandler are
 * given this activity as the camera's callbacks. onMediaCaptured then either opens the preview
 * fragment or calls acceptMedia, which sets the OK result and finishes.
 */
package veldalin.wallet.nambaone.uikit.camera.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.camera.preview.CameraOptionsExtraProperty
import app.camera.preview.CameraPreviewFragment
import app.camera.preview.MediaErrorHandler
import app.camera.preview.MediaUriListener
import app.camera.preview.PickerOptionsExtraProperty
import app.picker.model.PickerOptions
import e0.b.a.h0.camera.options.CameraOptions
import kotlin.properties.ReadOnlyProperty
import veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView
import veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame

/**
 * Full-screen camera, set up by the options of its intent. A picture it takes is returned as the
 * result's data Uri; with [CameraOptions.shouldPreviewPhoto] it is first shown
 * ([CameraPreviewFragment]) to be accepted or declined.
 */
class CameraActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CAMERA_OPTIONS = "camera_options_extra"
        const val EXTRA_PICKER_OPTIONS = "picker_options_extra"
        private const val STATE_PREVIEW_CONTAINER_ID = "preview_container_id"
    }

    /**
     * Each access builds a new CameraOptionsExtraProperty for EXTRA_CAMERA_OPTIONS and invokes it,
     * so the value is not cached here; pickerOptions below works the same way.
     */
    private val cameraOptions: CameraOptions by ReadOnlyProperty<CameraActivity, CameraOptions> { activity, property ->
        CameraOptionsExtraProperty(EXTRA_CAMERA_OPTIONS, CameraOptions())(activity, property)
    }
    private val pickerOptions: PickerOptions by ReadOnlyProperty<CameraActivity, PickerOptions> { activity, property ->
        PickerOptionsExtraProperty(EXTRA_PICKER_OPTIONS, PickerOptions())(activity, property)
    }

    /**
     * The generated id is saved and restored, so after recreation the new container has the id
     * that the restored preview fragment was added to.
     */
    private var previewContainerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the container is built below, since the container takes this id.
        savedInstanceState?.let {
            previewContainerId = it.getInt(STATE_PREVIEW_CONTAINER_ID, previewContainerId)
        }
        val cameraView = UikitCameraView(this)
        val frame = SimpleCaptureFrame(this)
        val previewContainer = FrameLayout(this).apply { id = previewContainerId }
        setContentView(FrameLayout(this).apply {
            addView(cameraView, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(frame, FrameLayout.LayoutParams(MATCH, MATCH))
            // Added last, so the preview fragment draws over both the camera and the frame.
            addView(previewContainer, FrameLayout.LayoutParams(MATCH, MATCH))
        })
        // Called after setContentView. This activity is the lifecycle owner, so the camera opens
        // and closes with it.
        cameraView.initialize(
            options = cameraOptions,
            owner = this,
            onMediaSelected = MediaUriListener(this),
            onError = MediaErrorHandler(this),
            pickerOptions = pickerOptions,
            captureFrame = frame
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_PREVIEW_CONTAINER_ID, previewContainerId)
    }

    /** Shows the picture first when the options ask for it, else returns it at once. */
    fun onMediaCaptured(mediaUri: Uri) {
        if (cameraOptions.shouldPreviewPhoto) {
            val preview = CameraPreviewFragment().apply {
                arguments = bundleOf(CameraPreviewFragment.KEY_MEDIA_URI to mediaUri)
            }
            // Kept on the back stack, so Back removes the preview and returns to the camera
            // instead of closing the activity.
            supportFragmentManager.beginTransaction()
                .replace(previewContainerId, preview)
                .addToBackStack(null)
                .commit()
        } else {
            acceptMedia(mediaUri)
        }
    }

    /** Returns [mediaUri] to the caller and closes. */
    fun acceptMedia(mediaUri: Uri) {
        setResult(
            Activity.RESULT_OK,
            Intent().setData(mediaUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        finish()
    }
}

private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
