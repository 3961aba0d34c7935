/*
 * Runs when the user confirms leaving identification from the exit dialog. It logs that step_2 was
 * left, with the current mode, and then opens the identify screen through the navigator.
 */
package app.identify.address2

import android.content.DialogInterface
import app.identity.IdentityNavigator
import feature.di.FragmentNavigator

internal class CancelDialogClickListener(
    private val fragment: IdentifyAddressFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = fragment.presenter
        // The analytics event is sent before the view check, so it is logged even when no view is
        // attached and no navigation happens.
        presenter.analyticsInteractor.logIdentificationStepLeft("step_2", presenter.mode.toString())
        val view = presenter.view
        if (view != null) {
            // Each cast assumes the attached view is this fragment, its router is a
            // FragmentNavigator and that navigator's base is an IdentityNavigator; any other type
            // throws ClassCastException.
            val navigator = (view as IdentifyAddressFragment).router as FragmentNavigator
            (navigator.baseNavigator as IdentityNavigator).openIdentifyScreen()
        }
    }
}
