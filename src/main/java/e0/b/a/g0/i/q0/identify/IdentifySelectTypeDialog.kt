package e0.b.a.g0.i.q0.identify

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.sheet.BaseBottomSheet
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

/**
 * The fragment manager recreates the sheet (a rotation, a restored process) through the
 * no-argument constructor, without the callbacks; the choice buttons are then hidden, as they would
 * do nothing.
 */
class IdentifySelectTypeDialog(
    private val onFirstButtonClick: (() -> Unit)? = null,
    private val onSecondButtonClick: (() -> Unit)? = null
) : BaseBottomSheet(R.layout.dialog_identify_select_type) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.closeImageView).setClickListener {
            dismissAllowingStateLoss()
        }
        // Neither choice button closes the sheet; only the close icon does, so callbacks dismiss
        // if required.
        requireView().findViewById<View>(R.id.firstButton).setClickListener {
            onFirstButtonClick?.invoke()
        }
        requireView().findViewById<View>(R.id.secondButton).setClickListener {
            onSecondButtonClick?.invoke()
        }
        requireView().findViewById<View>(R.id.firstButton).isVisible = onFirstButtonClick != null
        requireView().findViewById<View>(R.id.secondButton).isVisible = onSecondButtonClick != null
    }
}
