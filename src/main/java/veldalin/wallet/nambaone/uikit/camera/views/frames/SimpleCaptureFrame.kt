/*
 * Lays the camera controls over the preview. The constructor and init create and place every
 * button and the progress wheel, then call render, which keeps the buttons disabled because no
 * camera is bound yet. bind takes the camera, shows each button as its options ask, and renders
 * again, which enables the buttons. pictureRequested is cleared whenever isLoading goes false or
 * resetState runs, and a configuration change only moves the shutter.
 */
package veldalin.wallet.nambaone.uikit.camera.views.frames

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.dpToPx
import app.analytics.setClickListener
import app.camera.capture.frame.CaptureFrameView
import app.camera.capture.frame.CloseOnClick
import app.camera.capture.frame.StartPictureCapture
import app.camera.capture.frame.ToggleCameraFacing
import app.ui.picker.MediaPicker
import androidx.lifecycle.LifecycleOwner
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.camera.views.RecordButtonView
import veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView

/**
 * The plain capture frame: a shutter button, a button that turns the camera round, and (as the
 * camera options ask) a close and a gallery button, with a progress wheel while a picture is saved.
 */
class SimpleCaptureFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CaptureFrameView(context, attrs) {

    /** The camera this frame controls; set by [bind]. */
    lateinit var cameraView: UikitCameraView
        private set

    /** Set when a capture starts, cleared once its picture is handled or has failed. */
    var pictureRequested = false

    /**
     * One 16 dp margin, applied to all four sides of every button by withMargin.
     */
    private val margin = context.dpToPx(16)

    private val recordButton = RecordButtonView(context).apply {
        gestureListener = StartPictureCapture(this@SimpleCaptureFrame)
    }
    private val toggleButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_camera)
        background = null
        setClickListener(ToggleCameraFacing(this@SimpleCaptureFrame))
    }
    private val closeButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_close_white)
        background = null
        // Hidden until bind reads shouldShowCloseButton; the gallery button below works the same
        // way.
        isVisible = false
        setClickListener(CloseOnClick(this@SimpleCaptureFrame))
    }
    private val galleryButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_gallery)
        background = null
        isVisible = false
        // This click can only come after bind, because the button stays hidden and disabled until
        // then, so showGallery never reads an unset cameraView.
        setClickListener { showGallery() }
    }
    private val progress = ProgressBar(context).apply { isVisible = false }

    /**
     * The shutter must be added before placeRecordButton runs, because that method casts its
     * layoutParams to LayoutParams and would fail on a view that was never added.
     */
    init {
        val buttonSize = context.dpToPx(48)
        addView(closeButton, LayoutParams(buttonSize, buttonSize, Gravity.TOP or Gravity.START).withMargin())
        addView(toggleButton, LayoutParams(buttonSize, buttonSize, Gravity.TOP or Gravity.END).withMargin())
        addView(galleryButton, LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM or Gravity.START).withMargin())
        val recordSize = context.dpToPx(72)
        // No gravity is set here; placeRecordButton sets it on the next line from the current
        // orientation.
        addView(recordButton, LayoutParams(recordSize, recordSize).withMargin())
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        placeRecordButton(resources.configuration)
        render()
    }

    /**
     * Setting false also clears pictureRequested, so the flag stays up only while a save is in
     * progress.
     */
    override var isLoading: Boolean
        get() = super.isLoading
        set(value) {
            super.isLoading = value
            if (!value) pictureRequested = false
        }

    /**
     * cameraView is assigned after super.bind but before render. The final render is what first
     * sees it initialized and enables the buttons.
     */
    override fun bind(cameraView: UikitCameraView, owner: LifecycleOwner) {
        super.bind(cameraView, owner)
        this.cameraView = cameraView
        val options = cameraView.options
        closeButton.isVisible = options.shouldShowCloseButton
        toggleButton.isVisible = options.shouldShowToggleCameraButton
        galleryButton.isVisible = options.shouldShowGalleryButton
        recordButton.isVisible = options.shouldShowRecordButton
        render()
    }

    /**
     * The hardware keys of UikitCameraView go through the same capture action as the on-screen
     * shutter.
     */
    override fun takePicture() = StartPictureCapture(this).invoke()

    /**
     * Clears this frame's flag before the base state resets.
     */
    override fun resetState() {
        pictureRequested = false
        super.resetState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        placeRecordButton(newConfig)
    }

    override fun render() {
        progress.isVisible = isLoading
        // Until a camera is bound, the buttons have nothing to act on.
        val enabled = ::cameraView.isInitialized && !isBusy && !isLoading
        listOf(recordButton, toggleButton, galleryButton).forEach { it.isEnabled = enabled }
    }

    /** The shutter sits at the bottom in portrait, at the end in landscape. */
    private fun placeRecordButton(configuration: Configuration) {
        // Reuses the existing params object and assigns it back, so the view lays itself out again
        // with the new gravity.
        val params = recordButton.layoutParams as LayoutParams
        params.gravity = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        recordButton.layoutParams = params
    }

    private fun showGallery() {
        // A fragment owner shows the picker in its child manager and an activity owner in its
        // support manager. Any other owner opens nothing.
        val fragmentManager = when (val owner = owner) {
            is Fragment -> owner.childFragmentManager
            is FragmentActivity -> owner.supportFragmentManager
            else -> return
        }
        MediaPicker.show(fragmentManager, cameraView.pickerOptions)
    }

    private fun LayoutParams.withMargin(): LayoutParams = apply { setMargins(margin, margin, margin, margin) }
}
