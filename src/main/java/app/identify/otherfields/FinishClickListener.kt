/*
 * Handles the Stop button of the exit dialog. It logs that the user left identification at the
 * "final" step with the presenter's mode, then, if the presenter still has a view, opens the
 * identify screen.
 */
package app.identify.otherfields

import android.content.DialogInterface
import app.identity.flow.IdentityFlowRouter

class FinishClickListener(val fragment: OtherFieldsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        presenter.analyticsInteractor.logIdentificationStepLeft(
            "final",
            presenter.mode.toString()
        )
        // The router must be a CloseNavigatorHost whose navigator is an IdentityNavigator, or the
        // casts below throw.
        val otherFieldsView = presenter.view
        if (otherFieldsView != null) {
            (((otherFieldsView as OtherFieldsFragment).router as feature.di.CloseNavigatorHost).navigator as app.identity.IdentityNavigator).openIdentifyScreen()
        }
    }
}
