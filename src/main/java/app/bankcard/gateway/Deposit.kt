/*
 * Sends one TopupRequest through the REST api; BankCardInteractor.deposit creates this class with
 * its pin as the reference and invokes it.
 */
package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.data.bankcard.model.TopupRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount

class Deposit(
    private val interactor: BankCardInteractor,
    private val cardId: String,
    private val amount: Amount,
    private val reference: String
) {
    /**
     * The names differ here: reference is sent as paymentPinCode.
     */
    suspend operator fun invoke() {
        (interactor.remoteGateway as BankCardRestGateway).api.topupCard(
            TopupRequest(
                paymentPinCode = reference,
                cardId = cardId,
                amount = amount
            )
        )
    }
}
