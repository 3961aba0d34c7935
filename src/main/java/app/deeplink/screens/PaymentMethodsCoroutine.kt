/*
 * Fetches payment methods through the presenter's wallet interactor remote gateway in one suspend
 * call.
 */
package app.deeplink.screens

class PaymentMethodsCoroutine(private val presenter: MainPresenter) {
    suspend fun run() = presenter.walletInteractor.remoteGateway.getPaymentMethods()
}
