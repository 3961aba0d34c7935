/*
 * Hosts the camera QR scanner screen. Each onResume either shows the camera permission dialog on
 * the first resume or re-checks the live permission. updatePermissionState then either starts the
 * camera after the medium animation delay or shows a placeholder whose button re-requests
 * permission or opens settings. The presenter comes lazily from Koin, scoped to this fragment's
 * view model store, and the tiles for transfer, merchant QR and help reach the scanner navigator,
 * cast to PairFragmentHost, to replace or add screens. onPause undoes what onResume starts: the
 * status bar style, any pending delayed start and the running camera.
 */
package app.ui.scan

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.wallet.di.lookupNavigator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics.addScreen
import app.analytics.clearLightStatusBar
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.setLightStatusBar
import app.analytics.tracker.logEvent
import app.fragment.hosts.pair.PairFragmentHost
import app.fragment.hosts.pair.QrScannerScreenHost
import app.picker.model.PickerOptions
import app.picker.model.SelectedMediaList
import app.picker.model.ShowIconsOptions
import app.ui.dialog.action.PermissionDialogFragment
import app.ui.dialog.action.PermissionState
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.qr.merchant.MerchantQrFragment
import app.ui.picker.MediaPicker
import app.qr.info.QrInfoFragment
import app.spp.contract.TransferFragment
import app.wallet.insets.recycler.TransferTypeFragment as TransferStartFragment
import app.ui.util.getThemeColor
import com.google.zxing.BarcodeFormat
import kotlinx.android.synthetic.main.fragment_qr_scanner.*
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class QrScannerFragment :
        BaseFragment(R.layout.fragment_qr_scanner), PermissionDialogFragment.ResultListener,
        DialogInterface.OnDismissListener, QrScannerView, MediaPicker.ResultListener {
    /**
     * False only until the first onResume, which shows the permission dialog; every later resume
     * re-checks the granted state instead of asking again.
     */
    var permissionRequested: Boolean = false
    /**
     * Built on first access by PresenterProvider with this fragment as view model owner, so it
     * lives in this fragment's ViewModelStore. The also block runs at construction and hands the
     * Lazy delegate, not the presenter, to a lifecycle observer.
     */
    val presenter: QrScannerPresenter by lazy(
            LazyThreadSafetyMode.NONE,
            PresenterProvider(this, null, null, FragmentViewModelProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    /**
     * The no-argument Handler binds to the looper of the constructing thread; it only carries the
     * delayed camera start, so onPause can drop it with removeCallbacksAndMessages(null).
     */
    val handler = Handler()
    /**
     * The scanner's navigator, registered above it (NavigationFragment registers a
     * QrScannerScreenHost); without a registry the lookup throws IllegalStateException.
     */
    val scannerNavigator by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(QrScannerNavigator::class.java) }

    /** Navigation through the scanner's navigator. */
    val router: QrScannerScreenHost
        get() = scannerNavigator as QrScannerScreenHost

    /**
     * The system medium animation time in milliseconds, used as the camera start delay; it is read
     * lazily because requireContext fails before attachment.
     */
    val animationDuration: Long by lazy {
        requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    /**
     * One shared handler instance, reattached to barcodeView after a dialog is dismissed and by
     * RestartCameraAction.
     */
    val resultHandler: ZXingScannerView.ResultHandler = ScanResultListener(this)

    /**
     * Launches a coroutine on the presenter that passes the picked media and the presenter to
     * selectFromGallery.
     */
    override fun onMediaSelected(result: SelectedMediaList) {
        presenter.launch {
            selectFromGallery(result, presenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes any back-press callback that BaseFragment registered, so this screen does not
        // intercept back through it.
        backCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().clearLightStatusBar()
        // Trace after the first request: granted gives GRANTED; denied with rationale true gives
        // DENIED; denied with rationale false gives PERMANENTLY_DENIED. Rationale is also false
        // before any request, which is why the flag gates this branch.
        if (permissionRequested) {
            val currentlyGranted: Boolean =
                requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            updatePermissionState(
                when {
                    currentlyGranted -> PermissionState.GRANTED
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> PermissionState.DENIED
                    else -> PermissionState.PERMANENTLY_DENIED
                }
            )
        } else {
            // The flag is set before the dialog opens, so the resume after the dialog closes takes
            // the re-check branch; the dialog result itself arrives in onPermissionsResult.
            permissionRequested = true
            PermissionDialogFragment.show(this, listOf(Manifest.permission.CAMERA))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The payment tile starts out selected.
        view.findViewById<LinearLayout>(R.id.paymentLayout).run {
            isSelected = true
        }

        // Only QR codes are decoded, and the laser line is hidden.
        view.findViewById<ZXingScannerView>(R.id.barcodeView).run {
            setFormats(listOf(BarcodeFormat.QR_CODE))
            setLaserEnabled(false)
        }

        // This tile only swaps the selection state and does not navigate.
        view.findViewById<LinearLayout>(R.id.paymentLayout).setClickListener {
            paymentLayout.isSelected = true
            transferLayout.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.transferLayout).setClickListener {
            presenter.analyticsInteractor.logTransferOpen("scan_screen")
            // Wallets at Advance tier or above open the transfer start screen; lower tiers get the
            // access dialog with needAuth false.
            if (presenter.walletTier >= WalletTier.Advance) {
                // presenter.view is nullable, so nothing happens while the view is detached; the
                // cast assumes the attached view is this fragment.
                presenter.view?.let { mvpView ->
                    replaceScreen(
                            ((mvpView as QrScannerFragment).scannerNavigator as PairFragmentHost).navigator,
                            TransferStartFragment()
                    )
                }
            } else {
                (presenter.view as QrScannerFragment?)?.showCameraAccessDialog(false)
            }
        }

        view.findViewById<LinearLayout>(R.id.qrCodeLayout).setClickListener {
            presenter.analyticsInteractor.analytics.logEvent(
                    "payment_qr_open",
                    "category" to "Wallet",
                    "description" to "Пользователь нажал на один из методов денежных операций"
            )
            presenter.view?.let { mvpView ->
                replaceScreen(
                        ((mvpView as QrScannerFragment).scannerNavigator as PairFragmentHost).navigator,
                        MerchantQrFragment()
                )
            }
        }

        // Opens the picker in the child fragment manager; this fragment implements
        // MediaPicker.ResultListener and gets the selection in onMediaSelected.
        view.findViewById<ImageView>(R.id.galleryImageView).setClickListener {
            MediaPicker.DialogLauncher.show(
                    childFragmentManager,
                    PickerOptions(1, false, ShowIconsOptions(false, true))
            )
        }

        // The icon's selected state and the scanner flash are toggled separately; the flash toggle
        // is skipped if barcodeView is null.
        view.findViewById<ImageView>(R.id.flashImageView).setClickListener {
            flashImageView.run {
                isSelected = !isSelected
            }

            barcodeView?.run {
                flash = !flash
            }
        }

        // Unlike the other tiles, this adds the info screen instead of replacing the scanner.
        view.findViewById<TextView>(R.id.bottomTextView).setClickListener {
            presenter.view?.let { mvpView ->
                ((mvpView as QrScannerFragment).scannerNavigator as PairFragmentHost).navigator.addScreen(
                        QrInfoFragment.newInstance(EnumQrInfoType.QR_SCANNER)
                )
            }
        }

        view.findViewById<ConstraintLayout>(R.id.container).apply {
            setupInsetsListener(this)
            setOnApplyWindowInsetsListener(ScanActionBarInsetsListener(
                    this@QrScannerFragment
            ))
        }
    }

    /**
     * Replaces the scanner with a transfer screen prefilled with the scanned payee code, the payee
     * name and the amount.
     */
    fun openPaymentDetails(payee: String, payeeName: String, amount: Amount) {
        replaceScreen(
                (scannerNavigator as PairFragmentHost).navigator,
                TransferFragment(
                        name = payeeName,
                        qr = payee,
                        amount = amount
                )
        )
    }

    /**
     * Hides the denied-state UI, turns the background black and starts the camera through
     * ScannerRestartTask once the medium animation time has passed.
     */
    fun startCameraWithDelay() {
        cameraPermissionDeniedPlaceholder?.isVisible = false
        cameraPermissionRequestButton.isVisible = false
        container.setBackgroundColor(Color.BLACK)
        handler.postDelayed(ScannerRestartTask(this), animationDuration)
    }

    /**
     * If the map has no camera entry, the lookup yields null and the screen stays as it is.
     */
    override fun onPermissionsResult(status: Map<String, PermissionState>, payload: Any?) {
        updatePermissionState(status[Manifest.permission.CAMERA])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The insets listener goes on the parent container before the layout is inflated.
        container?.let { setupInsetsListener(container) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reattaches the shared result handler when a dialog this fragment listens to is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        barcodeView.setResultHandler(resultHandler)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().setLightStatusBar()
        // Drops a pending delayed start, so the camera cannot start after the pause that stopped
        // it.
        handler.removeCallbacksAndMessages(null)
        barcodeView.stopCamera()
    }

    override fun showLoading(isLoading: Boolean) {
        progress.isVisible = isLoading
    }

    /**
     * GRANTED starts the camera and null changes nothing. Both denied states show the placeholder
     * and button on the themed background; only the button's action differs.
     */
    fun updatePermissionState(state: PermissionState?) {
        when (state) {
            PermissionState.GRANTED -> {
                startCameraWithDelay()
            }

            PermissionState.DENIED -> {
                cameraPermissionDeniedPlaceholder?.isVisible = true
                cameraPermissionRequestButton.apply {
                    isVisible = true
                    // DENIED: the button shows the permission dialog again.
                    setOnClickListener(RequestPermissionClickListener(
                            this@QrScannerFragment
                    ))
                }
                container.setBackgroundColor(getThemeColor(kg.nambaway.client.R.attr.colorOnPrimary))
            }

            PermissionState.PERMANENTLY_DENIED -> {
                cameraPermissionDeniedPlaceholder?.isVisible = true
                cameraPermissionRequestButton.apply {
                    isVisible = true
                    // PERMANENTLY_DENIED: the button opens settings, and the re-check in the next
                    // onResume picks up any change made there.
                    setOnClickListener(OpenSettingsClickListener(
                            this@QrScannerFragment
                    ))
                }
                container.setBackgroundColor(getThemeColor(kg.nambaway.client.R.attr.colorOnPrimary))
            }

            null -> {
                //do nothing
            }
        }
    }

    /**
     * The positive button goes to AdvancedScanListener; the negative button goes to
     * ScanCancelDialogListener, which receives needAuth.
     */
    fun showCameraAccessDialog(needAuth: Boolean) {
        AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.error_functionality_is_not_available)
            setMessage(R.string.identify_go_through_to_gain_access)
            setPositiveButton(R.string.action_start, AdvancedScanListener(
                    this@QrScannerFragment
            ))
            setNegativeButton(R.string.action_cancel, ScanCancelDialogListener(
                    needAuth, this@QrScannerFragment
            ))
            show()
        }
    }
    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
