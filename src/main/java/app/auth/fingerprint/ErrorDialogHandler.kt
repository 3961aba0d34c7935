/*
 * Handles biometric failure. A null message closes the fragment at once; otherwise an OK dialog
 * shows the message, tied to the view lifecycle, with FingerprintBackAction supplied to pop the
 * fragment.
 */
package app.auth.fingerprint

import androidx.appcompat.app.AlertDialog
import app.analytics.popFragment
import app.ui.dialog2.showDialogWithLifecycle
import veldalin.wallet.nambaone.R

internal class ErrorDialogHandler(
    private val fragment: FingerprintEnableFragment,
) : (CharSequence?) -> Unit {
    override fun invoke(message: CharSequence?) {
        if (message == null) {
            fragment.popFragment()
        } else {
            val dialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
            showDialogWithLifecycle(dialog, fragment.viewLifecycleOwner, FingerprintBackAction(fragment))
        }
    }
}
