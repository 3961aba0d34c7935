/*
 * Shows a live camera barcode scanner and takes the user through granting camera permission before
 * the camera starts. On the first resume it opens the permission dialog. Dialog results and later
 * resumes feed updatePermissionState, which either starts the camera after a short delay or shows
 * a placeholder with a button that asks again or opens app settings. Decoded frames go to a
 * ScanResultReceiver, and gallery picks go to the presenter along with serviceId. The presenter
 * answers by calling resumeScanning, showError or callback, and onPause cancels any pending
 * delayed start before stopping the camera.
 */
package app.scanner.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.navigation.ArgumentProperty
import app.picker.model.SelectedMediaList
import app.ui.dialog.action.AppSettings
import app.ui.dialog.action.PermissionDialogFragment
import app.ui.dialog.action.PermissionState
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.ui.picker.MediaPicker
import com.google.zxing.BarcodeFormat
import kotlin.reflect.KProperty
import me.dm7.barcodescanner.zxing.ZXingScannerView
import veldalin.wallet.nambaone.R
import org.koin.android.ext.android.inject

/**
 * callback receives the values matched for serviceId, and the presenter calls it just before
 * popping this fragment.
 */
class BarcodeScannerFragment(
    val callback: (List<String>) -> Unit
) : BaseFragment(R.layout.fragment_barcode_scanner),
    PermissionDialogFragment.ResultListener,
    MediaPicker.LoadingAware,
    BarcodeScannerContract {

    companion object

    /**
     * Stays false until the first resume has shown the permission dialog; after that, each resume
     * re-reads the system permission state instead of asking again.
     */
    private var permissionRequested = false

    /**
     * This argument is required: a non-String value throws ClassCastException here, and a missing
     * value makes the cast below fail, so the fragment must be created with EXTRA_SERVICE_ID set
     * to a String.
     */
    val serviceId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->

        val value = thisRef.arguments?.get("EXTRA_SERVICE_ID")

        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_SERVICE_ID has different class type")
        }

        value as String

    }

    val presenter: BarcodeScannerPresenter by inject()

    /**
     * Lazy because it needs a context; it is first read in updatePermissionState while the
     * fragment is attached, and it is used as the delay in milliseconds before the camera starts.
     */
    private val animationDuration by lazy {

        requireContext()
            .resources
            .getInteger(
                android.R.integer.config_mediumAnimTime
            )
            .toLong()

    }

    /**
     * Bound to the looper of the thread that constructs the fragment; it holds only the delayed
     * camera start, which onPause clears.
     */
    private val handler = Handler()

    /**
     * One instance is reused for every resumeCameraPreview call.
     */
    private val scannerListener =
        ScanResultReceiver(this)

    override fun onResume() {
        super.onResume()

        if (permissionRequested) {

            val state =
                when {

                    // Granted wins first; otherwise a true rationale means the user can still be
                    // asked, and false after a request is treated as permanently denied.
                    requireContext().checkSelfPermission(
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    -> PermissionState.GRANTED

                    shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    ) -> PermissionState.DENIED

                    else ->
                        PermissionState.PERMANENTLY_DENIED

                }

            updatePermissionState(state)

        } else {

            PermissionDialogFragment.show(
                this,
                listOf(Manifest.permission.CAMERA)
            )

            permissionRequested = true

        }

    }

    private fun updatePermissionState(
        state: PermissionState?
    ) {

        // A result map without a CAMERA entry gives null here and changes nothing.
        if (state == null) return

        when (state) {

            PermissionState.GRANTED -> {

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionDeniedPlaceholder
                    )
                    .visibility = View.GONE

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionRequestButton
                    )
                    .visibility = View.GONE

                // Delayed by the medium animation time; the lambda uses view?. because the view
                // can be gone by the time it runs, and onPause removes it if it is still pending.
                handler.postDelayed({

                    view
                        ?.findViewById<ZXingScannerView?>(
                            R.id.barcodeView
                        )?.startCamera()

                    view
                        ?.findViewById<ZXingScannerView?>(
                            R.id.barcodeView
                        )?.resumeCameraPreview(
                            scannerListener
                        )

                }, animationDuration)

            }

            // The button opens the permission dialog again, and its answer comes back through
            // onPermissionsResult.
            PermissionState.DENIED -> {

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionDeniedPlaceholder
                    )
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionRequestButton
                    )
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<TextView>(
                        R.id.cameraPermissionRequestButton
                    )
                    .setOnClickListener {

                        PermissionDialogFragment.show(
                            this,
                            listOf(
                                Manifest.permission.CAMERA
                            )
                        )

                    }

            }

            // The system dialog would not appear again, so the button opens app settings; coming
            // back triggers onResume, which re-checks the permission.
            PermissionState.PERMANENTLY_DENIED -> {

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionDeniedPlaceholder
                    )
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<View>(
                        R.id.cameraPermissionRequestButton
                    )
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<TextView>(
                        R.id.cameraPermissionRequestButton
                    )
                    .setOnClickListener {

                        AppSettings
                            .open(
                                requireContext()
                            )

                    }

            }

        }

    }

    override fun onMediaSelected(
        result: SelectedMediaList
    ) {

        // Decoding and matching happen in the presenter, scoped to serviceId.
        presenter.onSelectFromGallery(
            serviceId,
            result
        )

    }

    override fun onPermissionsResult(
        status: Map<String, PermissionState>,
        payload: Any?
    ) {

        // Any other permissions in status are ignored.
        updatePermissionState(
            status[Manifest.permission.CAMERA]
        )

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Attaching here lets later presenter calls cast view back to this fragment.
        presenter.attachView(this)

        requireView()
            .findViewById<ImageView>(
                R.id.arrowIconView
            )
            .setOnClickListener(
                BackClickListener(this)
            )

        requireView()
            .findViewById<TextView>(
                R.id.flashImageView
            )
            .setOnClickListener(
                FlashToggleListener(this)
            )

        // Accepts every format ZXing knows, not only QR codes.
        requireView()
            .findViewById<ZXingScannerView>(
                R.id.barcodeView
            )
            .setFormats(
                BarcodeFormat.values().toList()
            )

        // Zero alpha makes the viewfinder border fully transparent.
        requireView()
            .findViewById<ZXingScannerView>(
                R.id.barcodeView
            )
            .setBorderAlpha(0f)

    }

    override fun onPause() {
        super.onPause()

        // Clears a still-pending delayed camera start so it cannot run after stopCamera below.
        handler.removeCallbacksAndMessages(null)

        requireView()
            .findViewById<ZXingScannerView>(
                R.id.barcodeView
            )
            .stopCamera()

    }

    /**
     * Hands scannerListener back to the scanner view so the next decoded result is delivered; it
     * is called after error dialogs and unmatched scans.
     */
    fun resumeScanning() {

        view
            ?.findViewById<ZXingScannerView?>(
                R.id.barcodeView
            )?.resumeCameraPreview(
                scannerListener
            )

    }

    /**
     * Scanning is resumed when the user dismisses the dialog.
     */
    fun showError(
        @StringRes
        messageRes: Int
    ) {

        showMessageDialog(
            messageRes = messageRes,
            onDismiss = {

                resumeScanning()

            }
        )

    }

}
