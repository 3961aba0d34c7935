/*
 * Recalculates the payment details through the remote gateway and stores the result in the local
 * state holder's detailsState. Only entries with showOnPrecheck set are then sent to the
 * fragment's adapter. Any exception is passed to reportError.
 */
package app.payment.ui

import veldalin.nambaone.wallet.domain.shared.model.Amount

// Recalculates the payment details, stores them and shows the ones marked for the precheck.
class PayPreviewCalculateContinuation(
    private val presenter: PayPreviewPresenter,
    private val paymentId: String,
    private val amount: Amount,
    private val reference: String
) {
    suspend fun calculate() {
        try {
            // The casts expect these concrete gateway types, and a ClassCastException from a
            // mismatch is caught and reported.
            val details = (presenter.paymentInteractor.payloadRestGateway as app.payment.remote.PaymentRemoteGateway)
                .calculatePaymentDetails(paymentId, amount, reference)

            (presenter.paymentInteractor.payloadLocalGateway as app.payment.remote.PaymentStateHolder).detailsState.value = details
            (presenter.view as PayPreviewFragment?)?.adapter?.submitItems(details.filter { it.showOnPrecheck })
        } catch (ex: Exception) {
            (presenter.view as PayPreviewFragment?)?.reportError(ex)
        }
    }
}
