package app.identify.scan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.core.view.isVisible
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.identify.address2.IdentifyAddressFragment
import app.identity.AbstractProfileMode
import app.identity.IdentityMode
import app.scan.passport.ScanPassportFragment
import app.ui.settings.toggle.OfflineAddressFragment
import app.ui.focus.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

/**
 * Photo step of the online identification: the front and back pages of the passport and a
 * selfie holding it. The presenter walks the pages (front, back, selfie); for each one the
 * screen shows the mask and hint, the user takes the photo on the camera screen, and it is uploaded.
 */
class PassportScanFragment : BaseFragment(R.layout.fragment_identify_scan), IdentifyScanView {

    private val mode: IdentityMode
        get() = requireArguments().getParcelable<IdentityMode>(EXTRA_LAUNCH_MODE)!!

    val presenter: IdentifyScanPresenter by viewModel<IdentifyScanPresenter> {
        parametersOf(mode)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /** The mask and hint now shown; the camera screen shows them over its preview. */
    private var maskRes = 0
    private var textRes = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        view.findViewById<View>(R.id.closeImageView).setOnClickListener { popFragment() }
        // The photo of the current page is taken on the camera screen; its preview's choice comes back as a path.
        view.findViewById<View>(R.id.captureButton).setOnClickListener {
            addScreen(ScanPassportFragment().withArguments("EXTRA_IS_FRONT" to (presenter.currentPageInfo == EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE),
                "EXTRA_MESSAGE" to textRes, "EXTRA_MASK_DRAWABLE" to maskRes))
        }
        setFragmentResultListener("SCAN_CAPTURE_REQUEST_KEY") { _, result ->
            presenter.onScanPreviewClosed()
            result.getString("SELFIE_KEY")?.takeIf { it.isNotEmpty() }?.let { presenter.onImageUploaded(it) }
        }
        // The photos done, the address step follows: at the bank's (profile modes) or online.
        view.findViewById<ProgressButton>(R.id.progressButton).setOnClickListener {
            replaceScreen((if (mode is AbstractProfileMode) OfflineAddressFragment() else IdentifyAddressFragment()).withArguments("EXTRA_LAUNCH_MODE" to mode))
        }
        // The first page (front) is shown once the view exists.
        if (presenter.currentPageInfo == null) {
            presenter.popPage()
        } else {
            navigateToPage(presenter.currentPageInfo!!)
        }
    }

    override fun navigateToPage(pageInfo: EnumIdentifyPageInfo) {
        when (pageInfo) {
            EnumIdentifyPageInfo.IDENTIFY_SCAN_FRONT ->
                showScanHint(R.drawable.ic_front_passport, R.string.identify_take_photo_passport_front)
            EnumIdentifyPageInfo.IDENTIFY_SCAN_BACK ->
                showScanHint(R.drawable.ic_back_passport, R.string.identify_take_photo_passport_back)
            EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE ->
                showCaptureHint(R.drawable.ic_selfie_passport, R.string.identify_take_selfie, true)
            else -> Unit
        }
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).isVisible = isLoading
    }

    override fun showScanHint(maskRes: Int, textRes: Int) {
        showCaptureHint(maskRes, textRes, false)
    }

    override fun showCaptureHint(maskRes: Int, textRes: Int, isSelfie: Boolean) {
        val root = view ?: return
        this.maskRes = maskRes
        this.textRes = textRes
        root.findViewById<ImageView>(R.id.maskImageView).setImageResource(maskRes)
        root.findViewById<TextView>(R.id.hintTextView).setText(textRes)
        root.findViewById<View>(R.id.selfieHintTextView).isVisible = isSelfie
    }

    override fun updateScanStatus(frontScanId: String, backScanId: String) {
        val root = view ?: return
        root.findViewById<View>(R.id.frontDoneImageView).isVisible = frontScanId.isNotEmpty()
        root.findViewById<View>(R.id.backDoneImageView).isVisible = backScanId.isNotEmpty()
    }

    override fun updateSelfieStatus(selfieScanId: String) {
        view?.findViewById<View>(R.id.selfieDoneImageView)?.isVisible = selfieScanId.isNotEmpty()
    }

    override fun setProgressButtonEnabled(isEnabled: Boolean) {
        view?.findViewById<ProgressButton>(R.id.progressButton)?.isEnabled = isEnabled
    }

    companion object {
        private const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"

        fun newInstance(mode: IdentityMode) = PassportScanFragment().withArguments(
            EXTRA_LAUNCH_MODE to mode
        )
    }
}
