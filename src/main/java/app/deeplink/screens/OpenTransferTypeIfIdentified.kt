/*
 * Opens the transfer-type screen, but only for an identified wallet, and shows a loading indicator
 * around the check. Without a current wallet nothing happens, and an unidentified wallet instead
 * refreshes the mode toggle from the identity application's progress.
 */
package app.deeplink.screens

import app.analytics.replaceScreen
import app.wallet.insets.recycler.TransferTypeFragment

internal class OpenTransferTypeIfIdentified(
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
                val view = owner.view
                if (view != null) {
                    val fragment = view.navigator.fragment
                    fragment.replaceScreen(TransferTypeFragment())
                }
            }
        } catch (ex: Exception) {
            // A failure in the wallet or identity lookup is reported to the view rather than
            // rethrown.
            presenter.view?.reportError(ex)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
