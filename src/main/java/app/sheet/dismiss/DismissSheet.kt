package app.sheet.dismiss

import android.os.Bundle
import android.view.View
import app.sheet.BaseBottomSheet
import veldalin.wallet.nambaone.R

/**
 * A bottom sheet holding one message; its button closes it.
 */
class DismissSheet : BaseBottomSheet(R.layout.sheet_dismiss) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.dismissButton).setOnClickListener(DismissClickListener(this))
    }
}
