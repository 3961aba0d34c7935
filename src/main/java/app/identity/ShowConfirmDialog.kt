/*
 * Replaces any type-selection sheet open in the host's child fragment manager with a new one wired
 * to the two button callbacks.
 */
package app.identity

import androidx.fragment.app.Fragment
import e0.b.a.g0.i.q0.identify.IdentifySelectTypeDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Closes an already shown [IdentifySelectTypeDialog] and shows a new one.
 */
class ShowConfirmDialog(
    val hostFragment: Fragment,
    val firstButtonAction: () -> Unit,
    val secondButtonAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val fragmentManager = this.hostFragment.childFragmentManager
        val onFirstButtonClickListener = FirstButtonListener(this.firstButtonAction)
        val onSecondButtonClickListener = SecondButtonListener(this.secondButtonAction)
        // The class name is the tag for both this lookup and show(), so the two must match for the
        // old sheet to be found.
        val fragment = fragmentManager.findFragmentByTag(IdentifySelectTypeDialog::class.java.name)
        val dialog = if (fragment is BottomSheetDialogFragment) fragment else null
        // Dismissing first keeps sheets from stacking when this runs again while one is open.
        dialog?.dismiss()
        IdentifySelectTypeDialog(onFirstButtonClickListener, onSecondButtonClickListener).show(fragmentManager, IdentifySelectTypeDialog::class.java.name)
    }
}
