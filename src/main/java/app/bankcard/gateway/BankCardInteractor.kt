package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.data.bankcard.model.WithdrawCardRequest
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Callers cast these gateways to BankCardRestGateway and BankCardCache, so other implementations
 * fail at runtime.
 */
class BankCardInteractor(
    val remoteGateway: BankCardRemoteGateway,
    val localGateway: BankCardLocalGateway
) {

    /**
     * Withdraws to a card number through the rest gateway's api.
     */
    suspend fun withdraw(
        amount: Amount,
        provider: EnumPspProvider,
        cardNumber: String,
        reference: String
    ) {

        (remoteGateway as BankCardRestGateway).api.withdraw(
            withdrawCardRequest = WithdrawCardRequest(
                cardNumber = cardNumber,
                amount = amount,
                provider = provider,
                reference = reference
            )
        )
    }
}
