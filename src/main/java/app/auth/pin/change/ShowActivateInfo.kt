/*
 * Callable that sets the fragment's pinCodeInfoTextView to the theme's colorIconOnPrimary color
 * and the fingerprint-activation text. It needs the fragment's view, since requireView throws
 * without one.
 */
package app.auth.pin.change

import android.widget.TextView
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

internal class ShowActivateInfo(private val fragment: PayFingerprintEnableFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setText(R.string.auth_fingerprint_activate)
    }
}
