/*
 * Fetches payment methods from the remote gateway into the presenter's paymentMethods.
 */
package app.history.transaction

internal suspend fun HistoryPresenter.PaymentMethodsLoadCoroutine() {
    paymentMethods = walletInteractor.remoteGateway.getPaymentMethods()
}
