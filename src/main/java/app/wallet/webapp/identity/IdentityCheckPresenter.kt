/*
 * Checks in the background whether the current wallet still needs identification. If it does, it
 * shows the identification prompt on the web screen, where one action opens the advanced flow and
 * the other finishes the activity.
 */
package app.wallet.webapp.identity

import app.identity.IdentityFragment
import app.ui.focus.BaseViewModel
import app.wallet.interactor.AnalyticsLogger
import identity.interactor.IdentityInteractor
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import wallet.interactor.WalletInteractor

class IdentityCheckPresenter(
    private val analyticsInteractor: AnalyticsLogger,
    private val identityInteractor: IdentityInteractor,
    private val walletInteractor: WalletInteractor
) : BaseViewModel<WebScreenView>() {

    /** Analytics of the web screen's identity prompt. */
    val analytics: AnalyticsLogger get() = analyticsInteractor

    fun checkIdentity() {
        launch {
            try {
                val wallet: Wallet? = walletInteractor.awaitCurrentWallet(true)
                // A missing or already identified wallet ends the check before the application is
                // loaded or anything is shown.
                if (wallet == null || wallet.isIdentified) {
                    return@launch
                }
                val application: IdentityApplication = identityInteractor.loadApplication(true)
                // With no attached view the loaded application is dropped. hasProcess tells the
                // prompt whether an application is already in progress.
                view?.apply {
                    val hasProcess = application.inProcess()
                    IdentityFragment.showIdentifyConfirm(
                        this as WebScreenFragment, hasProcess, { OpenAdvancedAction(this as WebScreenFragment)() },
                        { activity?.finish() }
                    )

                }
            } catch (e: Exception) {
                // failures of the check are ignored
            }
        }
    }
}
