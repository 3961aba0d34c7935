/*
 * Handles the Stop button of the cancel-wallet dialog: it logs that step 2 was left, with the
 * presenter's mode, and then returns to the identify screen.
 */
package app.identify.passport

import android.content.DialogInterface
import app.identity.IdentityNavigator
import app.identity.router.IdentifyPassportRouterImpl as InfoFragmentHost

class CancelWalletDialogClickListener(val fragment: IdentifyOnlinePassportFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.presenter) {
            analyticsInteractor.logIdentificationStepLeft("step_2", mode.toString())
            // Navigation is skipped when no view is attached, and the casts require these exact
            // types.
            view?.let {
                (((it as IdentifyOnlinePassportFragment).navigator as InfoFragmentHost).navigator as IdentityNavigator)
                    .openIdentifyScreen()
            }
        }
    }
}
