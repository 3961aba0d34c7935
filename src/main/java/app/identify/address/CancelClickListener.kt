/*
 * Runs when the user confirms leaving from the exit dialog. It logs that identification was left
 * at step 3 with the current mode, then has the identity navigator open the identify screen.
 */
package app.identify.address

import android.content.DialogInterface
import app.identify.address.ActualAddressFragment.Companion.presenterOf

class CancelClickListener(private val fragment: ActualAddressFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = presenterOf(fragment)
        presenter.analyticsInteractor.logIdentificationStepLeft("step_3", presenter.mode.toString())
        presenter.view?.apply {
            ((this as ActualAddressFragment).navigatorLazy.value.baseNavigator as app.identity.IdentityNavigator).openIdentifyScreen()
        }
    }
}
