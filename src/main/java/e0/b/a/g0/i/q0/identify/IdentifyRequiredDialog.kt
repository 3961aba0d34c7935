package e0.b.a.g0.i.q0.identify

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.sheet.BaseBottomSheet
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

/**
 * The fragment manager recreates the sheet (a rotation, a restored process) through the
 * no-argument constructor, without the callback; the button is then hidden, as it would do nothing.
 */
class IdentifyRequiredDialog(
    private val onIdentifyClick: (() -> Unit)? = null
) : BaseBottomSheet(R.layout.dialog_identify_required) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.exitImageView).setClickListener {
            dismissAllowingStateLoss()
        }
        // Only runs the callback and leaves the sheet open; the caller dismisses it if needed.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            onIdentifyClick?.invoke()
        }
        requireView().findViewById<View>(R.id.progressButton).isVisible = onIdentifyClick != null
        // Skip and the exit icon both just close the sheet.
        requireView().findViewById<View>(R.id.skipButton).setClickListener {
            dismissAllowingStateLoss()
        }
    }
}
