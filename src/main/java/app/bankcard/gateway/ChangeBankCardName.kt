/*
 * Renames a card through the REST api, with the new name inside ChangeBankCardNameRequest and the
 * card id as a separate argument; the extension below builds and invokes it in one call.
 */
package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.data.bankcard.model.ChangeBankCardNameRequest

class ChangeBankCardName(
    private val interactor: BankCardInteractor,
    private val cardId: String,
    private val name:String
) {

    suspend operator fun invoke(){
        (interactor.remoteGateway as BankCardRestGateway).api.changeBankCardName(ChangeBankCardNameRequest(name), cardId)
    }
}

/** Renames the card [cardId] to [name]. */
suspend fun BankCardInteractor.changeBankCardName(cardId: String, name: String) = ChangeBankCardName(this, cardId, name)()
