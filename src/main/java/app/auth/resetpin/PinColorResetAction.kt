/*
 * Runs after the PIN view's error display for a mismatched confirmation. It puts the info text
 * back in the normal theme colour and back to the enter-new-PIN prompt.
 */
package app.auth.resetpin

import android.widget.TextView
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

internal class PinColorResetAction(private val fragment: ResetPinFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setText(R.string.auth_reset_enter_new_pin)
    }
}
