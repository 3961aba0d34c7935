package e0.b.a.g0.i.q0.identify

import android.os.Bundle
import android.view.View
import app.sheet.BaseBottomSheet
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

class IdentifyRequiredDialog(
    private val onIdentifyClick: () -> Unit
) : BaseBottomSheet(R.layout.dialog_identify_required) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.exitImageView).setClickListener {
            dismissAllowingStateLoss()
        }
        // Only runs the callback and leaves the sheet open; the caller dismisses it if needed.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            onIdentifyClick.invoke()
        }
        // Skip and the exit icon both just close the sheet.
        requireView().findViewById<View>(R.id.skipButton).setClickListener {
            dismissAllowingStateLoss()
        }
    }
}
