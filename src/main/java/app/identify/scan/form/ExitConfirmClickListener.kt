/*
 * Runs when the user confirms leaving identification. It logs that step_4 was left, together with
 * the presenter's mode, and then finishes the activity or pops back through the host's fragment.
 * That last step happens only while a view is still attached to the presenter.
 */
package app.identify.scan.form

import android.content.DialogInterface
import app.analytics.finishOrPopBack

class ExitConfirmClickListener(private val fragment: PassportDataFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        presenter.analyticsInteractor.logIdentificationStepLeft(
            "step_4", presenter.mode.toString(),
        )
        val attachedView = presenter.view
        if (attachedView != null) {
            ((attachedView as PassportDataFragment).host as FragmentNavigatorSource).fragment
                .requireActivity().finishOrPopBack()
        }
    }
}
