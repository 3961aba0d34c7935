/*
 * Camera screen for photographing a passport page, set up by three required arguments: camera
 * side, overlay mask and prompt text. Each onStart checks storage and camera permissions, then
 * either starts the camera or shows the permission dialog, whose answer comes back through
 * onPermissionsResult. A photo from the camera or the gallery opens PassportPreviewFragment. When
 * the preview confirms, its result returns under "SCAN_PASSPORT_REQUEST_KEY" and is reposted as a
 * file path under "SCAN_CAPTURE_REQUEST_KEY", and this screen closes.
 */
package app.scan.passport

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.analytics.addScreen
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.showFragmentToast
import app.ui.focus.BaseFragment
import e0.b.a.h0.camera.options.CameraOptions
import app.camera.preview.PreviewActionListener
import app.ui.dialog.action.PermissionDialogFragment
import app.ui.dialog.action.PermissionState
import app.ui.dialog.action.RationaleDialogs
import app.ui.picker.MediaPicker
import app.picker.model.PickerOptions
import app.picker.model.SelectedMedia
import app.picker.model.SelectedMediaList
import app.picker.model.ShowIconsOptions
import kotlinx.android.synthetic.main.fragment_scan_passport.*
import veldalin.wallet.nambaone.R
import timber.log.Timber
import com.otaliastudios.cameraview.controls.Facing

class ScanPassportFragment :
    BaseFragment(R.layout.fragment_scan_passport),
    PermissionDialogFragment.ResultListener,
    RationaleDialogs.RationaleCallback,
    MediaPicker.PickListener,
    PreviewActionListener {
    /**
     * All three arguments are required: on first access, each reader throws if its key is missing
     * or holds another type.
     */
    private val isFront: Boolean by ArgumentProperty(::readIsFrontExtra)
    private val messageResId: Int by ArgumentProperty(::readMessageExtra)
    private val maskResId: Int by ArgumentProperty(::readMaskDrawableExtra)

    /**
     * Handed to the camera view in startCamera, while gallery picks arrive through the
     * onMediaSelected override instead, and both open the same preview.
     */
    private val onMediaSelected: (Uri) -> Unit = { uri ->
        addScreen(PassportPreviewFragment.newInstance(uri))
    }

    /**
     * Lazy so the arguments are read only on first use, after they are set, and the front camera
     * turns off taking pictures with the hardware button.
     */
    private val cameraConfig by lazy {
        CameraOptions(
            cameraPosition = if (isFront) Facing.FRONT else Facing.BACK,
            hardwareButtonTakePictureEnabled = !isFront,
            enablePinchZoom = true
        )
    }

    override fun onMediaSelected(result: SelectedMediaList) {
        // Only the first picked item is used, and an empty list would throw here.
        val resultUri = result.mediaItems[0].uri
        addScreen(PassportPreviewFragment.newInstance(resultUri))
    }

    override fun onStart() {
        super.onStart()
        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Runs on every start, so permissions granted while the screen was away are picked up when
        // it starts again.
        if (PermissionDialogFragment.hasAllPermissions(this, permissions)) {
            startCamera()
        } else {
            PermissionDialogFragment.show(this, permissions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskView.setImageResource(maskResId)
        topTextView.setText(messageResId)
        setClickListener(closeButton) { popFragment() }
        setClickListener(galleryButton) {
            MediaPicker.show(childFragmentManager, PickerOptions(1, false, ShowIconsOptions(false, true)))
        }
        setFragmentResultListener("SCAN_PASSPORT_REQUEST_KEY") { _, data ->
            val selectedMediaItem = data.getParcelable<SelectedMedia>("SCAN_PREVIEW_KEY")
            // A missing item or a null path is passed on as an empty string under "SELFIE_KEY",
            // and this screen pops right after posting the result.
            val result = bundleOf("SELFIE_KEY" to (selectedMediaItem?.path ?: ""))
            setFragmentResult("SCAN_CAPTURE_REQUEST_KEY", result)
            popFragment()
        }
    }

    private fun startCamera() {
        uikitCameraView.apply {
            initialize(
                options = cameraConfig,
                owner = this@ScanPassportFragment,
                onMediaSelected = onMediaSelected,
                onError = {
                    Timber.e(it, "Media error")
                    // Stopping the recorder may fail on its own; that case is not shown to the user
                    if (it.message?.contains("stop failed") != true) {
                        showFragmentToast(R.string.error_occurred)
                    }
                },
                pickerOptions = PickerOptions(),
                captureFrame = actionButtons
            )
        }
    }

    // Keeps the screen in its current orientation
    override fun onAccept() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    override fun onDecline() {
        // Maps the current configuration to a fixed orientation, so portrait gives
        // SCREEN_ORIENTATION_PORTRAIT, and an undefined orientation releases the lock with
        // UNSPECIFIED.
        requireActivity().requestedOrientation = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onPermissionsResult(status: Map<String, PermissionState>, extra: Any?) {
        if (status.all { it.value == PermissionState.GRANTED }) {
            startCamera()
        } else {
            // DENIED wins over PERMANENTLY_DENIED, and only the first matching key is acted on.
            // For example, with WRITE granted, READ denied and CAMERA permanently denied, READ is
            // the first denied key, it has no toast, and the screen closes with no rationale
            // shown. Any other mix of states leaves the screen open without a camera.
            when {
                status.any { (_, state) -> state == PermissionState.DENIED } -> {
                    status.firstNotNullOfOrNull { (key, state) ->
                        if (state == PermissionState.DENIED) key to state else null
                    }?.let { (key, _) ->
                        when (key) {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                                showFragmentToast(R.string.storage_permission_not_granted)
                            Manifest.permission.CAMERA -> showFragmentToast(R.string.permission_camera_not_granted)
                        }
                    }
                    popFragment()
                }
                // Unlike the DENIED branch, the screen is not popped here, and only a rationale
                // for the first permanently denied key is shown.
                status.any { (_, state) -> state == PermissionState.PERMANENTLY_DENIED } -> {
                    status.firstNotNullOfOrNull { (key, state) ->
                        if (state == PermissionState.PERMANENTLY_DENIED) key to state else null
                    }?.let { (key, _) ->
                        RationaleDialogs.show(requireActivity(), key)
                    }
                }
            }
        }
    }

    override fun onPermissionDenied(permission: String) {
        popFragment()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only when the camera view has a frame, and ignored otherwise.
        uikitCameraView.frame?.onConfigurationChanged(newConfig)
    }

    companion object
}
