package e0.b.a.g0.i.q0.identify

import android.os.Bundle
import android.view.View
import app.sheet.BaseBottomSheet
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

class IdentifySelectTypeDialog(
    private val onFirstButtonClick: () -> Unit,
    private val onSecondButtonClick: () -> Unit
) : BaseBottomSheet(R.layout.dialog_identify_select_type) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.closeImageView).setClickListener {
            dismissAllowingStateLoss()
        }
        // Neither choice button closes the sheet; only the close icon does, so callbacks dismiss
        // if required.
        requireView().findViewById<View>(R.id.firstButton).setClickListener {
            onFirstButtonClick()
        }
        requireView().findViewById<View>(R.id.secondButton).setClickListener {
            onSecondButtonClick()
        }
    }
}
