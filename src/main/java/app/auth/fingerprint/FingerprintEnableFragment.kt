/*
 * Screen where the user re-enters the PIN to turn on fingerprint unlock. The PIN view sends each
 * completed PIN to the presenter, which signs in and then starts biometric authentication through
 * biometricHelper. That helper's success and failure callbacks either save the PIN or show an
 * error. The presenter is created lazily and reaches back into this fragment's views to set
 * loading, error and info text.
 */
package app.auth.fingerprint

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.auth.biometric.BiometricAuthController
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PinView

class FingerprintEnableFragment : BaseFragment(R.layout.fragment_fingerprint_enable), FingerprintEnableView {

    val viewModel: Lazy<FingerprintEnablePresenter> =
        lazy(LazyThreadSafetyMode.NONE, PresenterResolver(this, null, null, FragmentStoreOwnerProvider(this), null))
    /**
     * Built on first use, which is handleSignInResult after a successful sign-in.
     */
    val biometricHelper by lazy { BiometricAuthController(this, onFailure = ErrorDialogHandler(this), onSuccess = CipherPinSaver(this)) }

    init {
        // The Lazy itself is passed here, so the presenter is not created during construction.
        lifecycle.addObserver(FragmentLifecycleObserver(viewModel, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = view.findViewById<VeldalinToolbar>(R.id.actionBar)
        actionBar.findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener {
                popFragment()
            }
            setTitle(R.string.security_enter_pin_title)
        }
        // Copies the title into the custom toolbarTitle view and blanks the Toolbar's own title,
        // so the text appears only once.
        actionBar.findViewById<Toolbar>(R.id.toolbar).title.also { title ->
            actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
            actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        view.findViewById<PinView>(R.id.pinView).setOnPinCompleted {
            viewModel.value.checkPinCode(it)
        }
        viewModel.value.load()
    }

    override fun reportError(e: Throwable) {
        super.reportError(e)
        requireView().findViewById<PinView>(R.id.pinView).setError()
    }

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<PinView>(R.id.pinView).setLoading(isLoading)
    }
}
