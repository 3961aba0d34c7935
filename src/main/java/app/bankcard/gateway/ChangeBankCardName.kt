package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.data.bankcard.model.ChangeBankCardNameRequest

class ChangeBankCardName(
    private val interactor: BankCardInteractor,
    private val cardId: String,
    private val name:String
) {

    /**
     * Calls the gateway's api directly; the cast throws unless it is BankCardRestGateway.
     */
    suspend operator fun invoke(){
        (interactor.remoteGateway as BankCardRestGateway).api.changeName(ChangeBankCardNameRequest(name), cardId)
    }
}
