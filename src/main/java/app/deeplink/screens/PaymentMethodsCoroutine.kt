package app.deeplink.screens

class PaymentMethodsCoroutine(private val presenter: MainPresenter2) {
    suspend fun run() = presenter.walletInteractor.remoteGateway.getPaymentMethods()
}
