package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import wallet.bankcard.gateway.BankCardCache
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

        (remoteGateway as BankCardRestGateway).api.withdrawUnknownBankCard(
            request = WithdrawCardRequest(
                publicId = cardNumber,
                amount = amount,
                provider = provider,
                paymentPinCode = reference
            )
        )
    }

    /** The remote gateway under the name the top-up screens use. */
    val gateway: BankCardRemoteGateway get() = remoteGateway

    /** The cached cards (the local gateway is always the BankCardCache). */
    val cardCache: BankCardCache get() = localGateway as BankCardCache

    /** Reloads the cards into the cache; the first becomes primary. */
    suspend fun loadCards() = LoadCard(this)()

    /** Top-up fees per payment method for [amount]. */
    suspend fun calculateFee(amount: Amount) = CalculateFee(this, amount)()

    /** Tops the wallet up from the card [cardId]; [pin] confirms the payment. */
    suspend fun deposit(cardId: String, amount: Amount, pin: String) = Deposit(this, cardId, amount, pin)()

    /** The fee of a transfer of [amount] to [receiverId]. */
    suspend fun calcTransferFee(receiverId: String, amount: Amount) = remoteGateway.loadTransferFee(receiverId, amount)
}
