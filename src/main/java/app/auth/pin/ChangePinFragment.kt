/*
 * Drives the payment PIN change from one PinView: each completed entry goes to onPinEntered, which
 * picks the step from the presenter's pinVerified and newPin state and then checks the current
 * PIN, keeps the first new entry, rejects a mismatch or creates the PIN. The step state lives in
 * the presenter rather than the fragment, and the fragment serves as ChangePinView for the
 * coroutines' callbacks. LoadPinCoroutine starts when the view is created.
 */
package app.auth.pin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.di.DependencyResolver
import app.ui.focus.BaseFragment
import app.ui.util.getThemeColor
import app.ui.util.vibrate
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.PinView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

/**
 * Creates the payment pin: the current pin is checked first, then the new pin is typed twice.
 */
class ChangePinFragment : BaseFragment(R.layout.fragment_change_pin), ChangePinView {

    private val presenterLazy: Lazy<CreatePaymentPinPresenter> = lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on the first read of presenter, while the lifecycle observer is attached during
        // construction.
        DependencyResolver.getViewModel(this, null, null, StoreOwnerProvider(this), CreatePaymentPinPresenter::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    val presenter: CreatePaymentPinPresenter get() = presenterLazy.value

    /**
     * These getters look the view up on every access and throw through requireView when no view
     * exists.
     */
    private val pinView: PinView get() = requireView().findViewById(R.id.pinView)

    private val infoTextView: TextView get() = requireView().findViewById(R.id.pinCodeInfoTextView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any coroutine calls navigateBack, which reads this lateinit router.
        presenter.router = findRegisteredNavigator(ChangePinNavigator::class.java)
        val actionBar = view.findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.security_change_payment_pincode)
        toolbar.setNavigationOnClickListener { popFragment() }
        // The title moves from the Toolbar to the toolbar's own title view and is then cleared on
        // the Toolbar.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.title
        toolbar.title = ""
        infoTextView.setText(R.string.auth_enter_pin)
        pinView.setOnPinCompleted { pin -> onPinEntered(pin) }
        presenter.launch { LoadPinCoroutine(presenter).run() }
    }

    private fun onPinEntered(pin: String) {
        val presenter = presenter
        // Until the current PIN is verified, every entry is a check; after that, the first entry
        // is kept, the second is compared with it, and a match creates the PIN.
        when {
            !presenter.pinVerified -> {
                // The keypad rests while the sign-in PIN is checked; VerifyPinCoroutine ends the loading.
                showLoading(true)
                presenter.launch { VerifyPinCoroutine(presenter, pin).run() }
            }
            presenter.newPin.isEmpty() -> {
                presenter.newPin = pin
                infoTextView.setText(R.string.security_change_payment_confirm_pin)
                pinView.clear()
            }
            presenter.newPin != pin -> {
                // A mismatch drops the first entry, so the new PIN must be typed again from the
                // start.
                presenter.newPin = ""
                showWrongPinError()
                vibrateFor(500)
            }
            else -> presenter.launch { CreatePinCoroutine(presenter).run() }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        pinView.setLoading(isLoading)
    }

    override fun setPinLength(length: Int) {
        pinView.setLength(length)
        // Reached after a successful sign-in, where the presenter sets length 6, so the prompt
        // switches to asking for the new PIN.
        infoTextView.setText(
            if (presenter.pinVerified) R.string.security_change_payment_enter_pin else R.string.auth_enter_pin
        )
    }

    override fun showWrongPinError() {
        infoTextView.setText(R.string.auth_wrong_pin)
        infoTextView.setTextColor(getThemeColor(R.attr.colorErrorOnPrimary))
        // The block runs when the error display ends and restores the normal colour and the prompt
        // for the current step.
        pinView.showError {
            infoTextView.setTextColor(getThemeColor(R.attr.colorIconOnPrimary))
            infoTextView.setText(
                if (presenter.pinVerified) R.string.security_change_payment_enter_pin else R.string.auth_enter_pin
            )
        }
    }

    override fun vibrateFor(duration: Long) {
        requireContext().vibrate(duration)
    }

    override fun showBlockedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.auth_wrong_pin)
            .setMessage(R.string.auth_user_is_blocked)
            .setPositiveButton(R.string.ok, ResetDialogClickListener(this))
            .show()
    }

    override fun navigateBack() {
        presenter.router.navigateBack()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
