/*
 * Shows a loader, then either refreshes identity application state for an unidentified wallet or
 * opens the receive-income screen; exceptions are reported to the view.
 */
package app.wallet.presenter

import app.analytics.replaceScreen
import wallet.receive.qr.ReceiveIncomeFragment

internal suspend fun runMyQrAction(presenter: WalletPresenter, holder: WalletPresenter) {
    try {
        presenter.view?.showLoading(true)
        // A null wallet returns early, yet finally still hides the loader.
        val wallet = presenter.walletInteractor.awaitCurrentWallet(true) ?: return
        if (!wallet.isIdentified) {
            val application = presenter.identityInteractor.loadApplication(true)
            presenter.view?.setAdvancedEnabled(application.inProcess())
        } else holder.view?.let { it.host().router.replaceScreen(ReceiveIncomeFragment.newInstance("")) }
    } catch (e: Exception) {
        presenter.view?.reportError(e)
    } finally {
        presenter.view?.showLoading(false)
    }
}
