/*
 * Resets the PIN info line after a wrong PIN, restoring the icon color and the
 * fingerprint-activate prompt that handleSignInResult replaced with the wrong-PIN message.
 */
package app.auth.fingerprint

import android.widget.TextView
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

internal class FingerprintInfoUpdater(
    private val fragment: FingerprintEnableFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
        fragment.requireView().findViewById<TextView>(R.id.pinCodeInfoTextView)
            .setText(R.string.auth_fingerprint_activate)
    }

}
