package app.deeplink.screens

class WalletCoroutine(private val presenter: MainPresenter2) {
    suspend fun run() = presenter.walletInteractor.loadWallet(true)
}
