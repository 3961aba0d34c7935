/*
 * Security settings screen: it shows the login and payment biometric switches and the payment PIN
 * state, and opens flows to reset or create PINs. On each resume it asks the presenter to refresh
 * its state: two coroutines load the biometric states, and the payment PIN state is read directly.
 * The presenter and the extension jobs write the results back through the setters at the bottom of
 * the class. Those setters call requireView, so they work only while the fragment's view exists.
 */
package app.profile.security

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.analytics.setClickListener
import app.analytics.showFragmentToast
import app.privanex.wiring.FeatureAuthFragment
import app.wallet.di.getViewModel
import app.jalrafen.presenter.PaymentPinFragment
import app.fragment.hosts.SecurityFragmentRouter
import app.ui.focus.BaseFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ViewModelOwner

class SecurityFragment : BaseFragment(R.layout.fragment_security), SecurityView {

    /**
     * Resolved on first use and never synchronized, so it is meant to be read only on the main
     * thread; the click handlers cast it to SecurityFragmentRouter and use that fragment's
     * activity to swap in auth features.
     */
    private val host: SecurityRouter by lazy(LazyThreadSafetyMode.NONE) { securityHost() }

    /**
     * The presenter is scoped to this fragment's ViewModelStore and created on first access. The
     * lifecycle observer is registered with the Lazy itself when the fragment is constructed,
     * before any value exists.
     */
    private val presenterLazy: Lazy<SecurityPresenter> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, { ViewModelOwner(viewModelStore, this) }, SecurityPresenter::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    val presenter: SecurityPresenter
        get() = presenterLazy.value

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onResume() {
        super.onResume()
        // The two launches are independent, so the biometric login state and the payment biometric
        // state load concurrently, and neither waits for the other.
        presenter.launch {
            presenter.showBiometricState()
        }
        presenter.launch {
            PaymentBiometricStateJob(presenter).run()
        }
        // Runs synchronously, so the payment PIN checkbox and layout are updated before either
        // coroutine above has finished.
        presenter.run {
            (view as SecurityFragment?)?.updatePaymentState(
                authInteractor.isPinPaymentEnabled()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.setting_security)
                setNavigationOnClickListener {
                    popFragment()
                }
            }
            // The title is shown in the separate title view, not in the toolbar itself
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            // Cleared only after its text has been copied into the title view; clearing it first
            // would copy an empty title.
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        view.findViewById<TextView>(R.id.changeLoginPinCodeTextView).setClickListener {
            (host as SecurityFragmentRouter).fragment.requireActivity()
                .replaceFeature(FeatureAuthFragment.create(FeatureAuthFragment.LaunchMode.RESET_PIN))
        }

        view.findViewById<TextView>(R.id.changeJalraFenCodeTextView).setClickListener {
            (host as SecurityFragmentRouter).fragment.requireActivity()
                .replaceFeature(FeatureAuthFragment.create(FeatureAuthFragment.LaunchMode.RESET_PAYMENT_PIN))
        }

        // Only a result bundle that has a non-null "PAYMENT_PIN_KEY" string starts the single-PIN
        // activation job; if the key is missing, the result is ignored.
        setFragmentResultListener("PAYMENT_PIN_REQUEST_KEY") { _, bundle ->
            bundle.getString("PAYMENT_PIN_KEY")?.let {
                presenter.launch {
                    SinglePinActivationJob(presenter).run()
                }
            }
        }

        view.findViewById<CheckedTextView>(R.id.userPinPaymentLayout).setClickListener {

            // The checked state reflects the last updatePaymentState call. When it is checked, the
            // auth feature opens to create a payment PIN; otherwise PaymentPinFragment is added to
            // the parent's child fragment manager, sliding up on entry and down when popped.
            if (view.findViewById<CheckedTextView>(R.id.userPinPaymentLayout).isChecked) {
                (host as SecurityFragmentRouter).fragment.requireActivity().replaceFeature(
                    FeatureAuthFragment.create(FeatureAuthFragment.LaunchMode.CREATE_PAYMENT_PIN)
                )
            } else {
                addScreen(
                    PaymentPinFragment(),
                    addToBackStack = true,
                    animEnter = R.anim.slide_up,
                    animExit = 0,
                    animPopEnter = 0,
                    animPopExit = R.anim.slide_down,
                    fragmentManager = requireParentFragment().childFragmentManager
                )
            }
        }
    }

    /**
     * Shows or hides the single-PIN progress bar with GONE, so the bar takes no layout space while
     * hidden.
     */
    fun showLoading(isLoading: Boolean) {
        val pinProgressBar = requireView().findViewById<View>(R.id.singlePinProgressBar)
        pinProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun hideTouchLogin() {
        requireView().findViewById<View>(R.id.touchLoginLayout).visibility = View.GONE
    }

    fun setTouchLoginState(switchState: Boolean) {
        requireView().findViewById<SwitchMaterial>(R.id.touchLoginLayout).apply {
            // Detaching the listener first stops the checked change made here from firing the
            // toggle listener. The switch is then re-enabled, which undoes the disabled state set
            // for devices with no registered biometrics.
            setOnCheckedChangeListener(null)
            isChecked = switchState
            isEnabled = true

            setOnCheckedChangeListener(BiometricToggleListener(this@SecurityFragment))
        }
    }

    fun setTouchPaymentState(switchState: Boolean) {
        requireView().findViewById<SwitchMaterial>(R.id.touchPaymentLayout).apply {
            setOnCheckedChangeListener(null)
            isChecked = switchState
            isEnabled = true

            setOnCheckedChangeListener(PinToggleListener(this@SecurityFragment))
        }
    }

    /**
     * Example: passing true checks the box and hides paymentLayout, while false unchecks it and
     * shows the layout. The toast is shown only when a string resource is passed.
     */
    fun updatePaymentState(pinPaymentEnabled: Boolean, toast: Int? = null) {
        requireView().findViewById<CheckedTextView>(R.id.userPinPaymentLayout).isChecked =
            pinPaymentEnabled
        requireView().findViewById<View>(R.id.paymentLayout).visibility =
            if (!pinPaymentEnabled) View.VISIBLE else View.GONE
        toast?.let { showFragmentToast(it) }
    }
}
