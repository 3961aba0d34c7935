/*
 * Loads the wallet through the presenter's wallet interactor in one suspend call.
 */
package app.deeplink.screens

class WalletCoroutine(private val presenter: MainPresenter) {
    suspend fun run() = presenter.walletInteractor.loadWallet(true)
}
