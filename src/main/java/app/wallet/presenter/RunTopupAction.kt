/*
 * Opens the top-up type screen for an identified wallet; otherwise loads the identity application
 * to update advanced-enabled state, all while a loader shows.
 */
package app.wallet.presenter

import app.analytics.replaceScreen
import app.wallet.topup.insets.TopupTypeFragment

internal suspend fun runTopupAction(presenter: WalletPresenter, holder: WalletPresenter) {
    try {
        presenter.view?.showLoading(true)
        val wallet = presenter.walletInteractor.awaitCurrentWallet(true) ?: return
        if (!wallet.isIdentified) {
            val application = presenter.identityInteractor.loadApplication(true)
            // Advanced mode is enabled only while the identity application is in process.
            presenter.view?.setAdvancedEnabled(application.inProcess())
        } else holder.view?.let { it.host().router.replaceScreen(TopupTypeFragment()) }
    } catch (e: Exception) {
        presenter.view?.reportError(e)
    } finally {
        presenter.view?.showLoading(false)
    }
}
