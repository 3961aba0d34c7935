package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider

class AttachBankCard(
    private val interactor: BankCardInteractor,
    private val cardNumber: String,
    private val reference: String,
    private val provider: EnumPspProvider
) {

    /**
     * The remote gateway must be a BankCardRestGateway, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() =
        (interactor.remoteGateway as BankCardRestGateway).attachBankCard(cardNumber, reference, provider)
}
