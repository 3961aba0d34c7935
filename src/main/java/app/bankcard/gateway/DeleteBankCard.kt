/*
 * Deletes a card by its id through the REST api; the extension below builds this class and invokes
 * it at once.
 */
package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway

class DeleteBankCard(
    private val interactor: BankCardInteractor,
    private val cardId: String
) {

    suspend operator fun invoke(){
        (interactor.remoteGateway as BankCardRestGateway).api.deleteBankCard(cardId)
    }
}

/** Deletes the card [cardId]. */
suspend fun BankCardInteractor.deleteBankCard(cardId: String) = DeleteBankCard(this, cardId)()
