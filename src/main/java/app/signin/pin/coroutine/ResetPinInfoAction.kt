/*
 * Restores the PIN hint label to the theme's icon color and the enter-PIN text. It reaches the
 * label through the synthetic view accessor, so the fragment's view must exist.
 */
package app.signin.pin.coroutine

import app.ui.util.getThemeColor
import kotlinx.android.synthetic.main.fragment_auth_signin_pin.*
import veldalin.wallet.nambaone.R

class ResetPinInfoAction(private val signInPinFragment: SignInPinFragment) : () -> Unit {
    override fun invoke() {
        signInPinFragment.pinCodeInfoTextView.setTextColor(
            signInPinFragment.getThemeColor(R.attr.colorIconOnPrimary)
        )
        signInPinFragment.pinCodeInfoTextView.setText(R.string.auth_enter_pin)
    }
}
