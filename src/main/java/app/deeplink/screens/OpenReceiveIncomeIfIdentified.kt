/*
 * Opens the receive-income screen, but only for an identified wallet, and shows a loading
 * indicator around the check. Without a current wallet nothing happens, and an unidentified wallet
 * instead refreshes the mode toggle from the identity application's progress.
 */
package app.deeplink.screens

import app.analytics.replaceScreen
import wallet.receive.qr.ReceiveIncomeFragment

internal class OpenReceiveIncomeIfIdentified(
    private val presenter: MainPresenter,
    private val owner: MainPresenter,
) {
    suspend fun run() {
        try {
            presenter.view?.showLoading(true)

            val wallet = presenter.walletInteractor.awaitCurrentWallet(true)
            if (wallet == null) {
                Unit
            } else if (!wallet.isIdentified) {
                val application = presenter.identityInteractor.loadApplication(true)
                presenter.view?.bindModeToggle(application.inProcess())
            } else {
                // Navigation uses owner's view, while loading and errors go through presenter's
                // view.
                val view = owner.view
                if (view != null) {
                    val fragment = view.navigator.fragment
                    fragment.replaceScreen(ReceiveIncomeFragment.newInstance(
                        comment = "",
                    ))
                }
            }
        } catch (ex: Exception) {
            presenter.view?.reportError(ex)
        } finally {
            // Runs on success, on failure and when there is no wallet, so loading is always
            // cleared.
            presenter.view?.showLoading(false)
        }
    }
}
