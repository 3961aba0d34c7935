/*
 * Opens the transfer-type screen for an identified wallet; otherwise refreshes advanced state from
 * the identity application, with a loader shown and failures reported.
 */
package app.wallet.presenter

import app.analytics.replaceScreen
import app.wallet.insets.recycler.TransferTypeFragment

internal suspend fun runTransferAction(presenter: WalletPresenter, holder: WalletPresenter) {
    try {
        presenter.view?.showLoading(true)
        val wallet = presenter.walletInteractor.awaitCurrentWallet(true) ?: return
        // The identified branch routes through holder's view, so if holder has no view nothing
        // opens.
        if (!wallet.isIdentified) {
            val application = presenter.identityInteractor.loadApplication(true)
            presenter.view?.setAdvancedEnabled(application.inProcess())
        } else holder.view?.let { it.host().router.replaceScreen(TransferTypeFragment()) }
    } catch (e: Exception) {
        presenter.view?.reportError(e)
    } finally {
        presenter.view?.showLoading(false)
    }
}
