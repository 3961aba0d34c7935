package app.camera.capture.frame

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.util.media.ImageUtils
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.size.Size
import e0.b.a.h0.camera.options.CameraSizeSelector
import e0.b.a.h0.camera.options.CropOptions
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.uikit.camera.views.UikitCameraView

/**
 * The controls laid over a camera preview. Each picture the camera delivers is saved to a file
 * (cropped by [cropOptions]) off the UI thread, and the file's Uri goes to [onContentUri] on the UI
 * thread; camera and saving failures go to [onError].
 */
abstract class CaptureFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Receives the Uri of each saved picture. */
    @JvmField
    var onContentUri: ((Uri) -> Unit)? = null

    /** Receives camera and saving failures. */
    @JvmField
    var onError: ((Throwable) -> Unit)? = null

    /** [onError], called on the UI thread whichever thread reports the failure. */
    val errorCallback: ((Throwable) -> Unit)?
        get() = onError?.let { callback -> { error: Throwable -> runOnUi { callback(error) } } }

    /** The part of the picture that is kept; a zero width or height keeps the whole picture. */
    var cropOptions = CropOptions()

    /** The owner whose scope saves the pictures; set by [bind]. */
    protected var owner: LifecycleOwner? = null
        private set

    private var loadingState = false
    private var busyState = false

    /** True while a picture is being saved. Its end also frees the controls. */
    open var isLoading: Boolean
        get() = loadingState
        set(value) = runOnUi {
            loadingState = value
            if (!value) busyState = false
            render()
        }

    /** True while the camera is taking a picture; the controls are disabled meanwhile. */
    val isBusy: Boolean
        get() = busyState

    private val cameraListener = object : CameraListener() {
        override fun onPictureShutter() {
            setBusy(true)
        }

        override fun onPictureTaken(result: PictureResult) {
            onPictureTaken(result.data)
        }

        override fun onCameraError(exception: CameraException) {
            errorCallback?.invoke(exception)
            resetState()
        }
    }

    /** Takes the pictures of [cameraView]'s camera, in [owner]'s scope. */
    open fun bind(cameraView: UikitCameraView, owner: LifecycleOwner) {
        this.owner = owner
        // Binding again (the screen restarts) must not deliver each picture twice.
        cameraView.camera.removeCameraListener(cameraListener)
        cameraView.camera.addCameraListener(cameraListener)
    }

    /** Starts a capture; frames without a capture control do nothing. */
    open fun takePicture() {}

    fun setBusy(busy: Boolean) = runOnUi {
        busyState = busy
        render()
    }

    /** Back to idle: not busy, not loading. */
    open fun resetState() {
        busyState = false
        isLoading = false
    }

    /** Hands [uri] to [onContentUri] on the UI thread and ends the loading. */
    fun deliverUri(uri: Uri) = PostUriToFrame(this).invoke(uri)

    /**
     * The sizes that fit within [selector]'s bounds, largest first. When none fits, all of them,
     * smallest first, so the camera takes the one nearest the bounds.
     */
    fun selectSizes(sizes: List<Size>, selector: CameraSizeSelector): List<Size> {
        val byArea = sizes.sortedWith(AreaComparator<Size>())
        val fitting = byArea.filter { it.width <= selector.maxWidth && it.height <= selector.maxHeight }
        return fitting.ifEmpty { byArea.reversed() }
    }

    /** Public, so that the screen can pass on its configuration changes. */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /** Shows [isLoading] and [isBusy]; called on the UI thread. */
    protected open fun render() {}

    private fun onPictureTaken(data: ByteArray) {
        val scope = owner?.lifecycleScope ?: return
        isLoading = true
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(directory, "IMG_" + ImageUtils.timestampFormat.format(Date()) + ".jpg")
        scope.launch(Dispatchers.IO) { savePicture(file, data) }
    }

    private fun runOnUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else post { block() }
    }
}
