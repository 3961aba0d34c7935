/*
 * Click handler for the permanently-denied camera state that calls RationaleDialogs.openSettings
 * with the fragment's context; requireContext throws if the fragment is detached.
 */
package app.ui.scan

import android.view.View
import app.ui.dialog.action.RationaleDialogs

internal class OpenSettingsClickListener(
        private val fragment: QrScannerFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        RationaleDialogs.openSettings(context)
    }
}
