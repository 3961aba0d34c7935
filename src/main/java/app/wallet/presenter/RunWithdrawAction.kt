/*
 * Opens the withdraw-type screen for an identified wallet; otherwise sets advanced state from
 * whether the identity application is in process.
 */
package app.wallet.presenter

import app.analytics.replaceScreen
import app.wallet.list.WithdrawTypeFragment

internal suspend fun runWithdrawAction(presenter: WalletPresenter, holder: WalletPresenter) {
    try {
        presenter.view?.showLoading(true)
        val wallet = presenter.walletInteractor.awaitCurrentWallet(true) ?: return
        if (!wallet.isIdentified) {
            val application = presenter.identityInteractor.loadApplication(true)
            presenter.view?.setAdvancedEnabled(application.inProcess())
        } else holder.view?.let { it.host().router.replaceScreen(WithdrawTypeFragment()) }
    } catch (e: Exception) {
        // Errors from either awaited call land here; finally then hides the loader.
        presenter.view?.reportError(e)
    } finally {
        presenter.view?.showLoading(false)
    }
}
