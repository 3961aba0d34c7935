/*
 * Stop button of the exit dialog. It logs leaving the identification step together with the
 * presenter's mode.
 */
package app.ui.settings.toggle

import android.content.DialogInterface
import app.identity.IdentityNavigator
import feature.di.ProfileFragmentHost

class StopClickListener(private val fragment: OfflineAddressFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        presenter.analyticsInteractor.logIdentificationStepLeft("step_2", presenter.mode.toString())
        val view = presenter.view
        // Navigation happens only while the presenter still holds a view; it goes through the
        // host's IdentityNavigator to the identify screen.
        if (view != null) {
            (((view as OfflineAddressFragment).flowHost as ProfileFragmentHost).navigator as IdentityNavigator).openIdentifyScreen()
        }
    }
}
