/*
 * Bottom sheet saying identification is in progress; close and back dismiss it, and an optional
 * callback drives the identify button. showDialog is the entry point that keeps a single sheet
 * under one tag.
 */
package e0.b.a.g0.i.q0.identify

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.sheet.BaseBottomSheet
import app.analytics.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import veldalin.wallet.nambaone.R

class IdentifyInProcessDialog(
    private val onIdentifyClick : (() -> Unit)? = null
) : BaseBottomSheet(R.layout.dialog_identify_in_process) {

    companion object {
        /**
         * A sheet already shown under the class-name tag is dismissed first, so repeated calls
         * replace it rather than stack.
         */
        fun showDialog(fragmentManager: FragmentManager, onIdentifyClick: (() -> Unit)?) {
            (fragmentManager.findFragmentByTag(IdentifyInProcessDialog::class.java.name) as? BottomSheetDialogFragment)
                ?.dismiss()
            IdentifyInProcessDialog(onIdentifyClick)
                .show(fragmentManager, IdentifyInProcessDialog::class.java.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.closeImageView).setClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<View>(R.id.backTextView).setClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<View>(R.id.firstButton).setClickListener {
            // The sheet stays open here; any dismissal is left to the callback.
            onIdentifyClick?.invoke()
        }
        // With no callback, including after the fragment manager recreates the sheet through the
        // no-argument constructor, the button is hidden.
        requireView().findViewById<View>(R.id.firstButton).isVisible = onIdentifyClick != null
    }
}
