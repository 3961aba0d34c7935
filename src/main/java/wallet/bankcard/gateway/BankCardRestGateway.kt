/*
 * Implements the remote bank-card gateway by calling BankCardApi and turning each response model
 * into a domain model. Some nullable response fields are replaced with defaults, such as empty
 * strings, Amount.ZERO, or VISA for the card association. Fields mapped without a default are
 * passed through as they arrive. Errors from the API calls are not caught here and propagate to
 * the caller.
 */
package wallet.bankcard.gateway

import app.bankcard.gateway.BankCardRemoteGateway
import veldalin.nambaone.wallet.data.bankcard.model.AttachBankCardRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeAgentTopupRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeTopupRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeTransferRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeWithdrawCardRequest
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.bankcard.model.FeeAgentWithdraw
import veldalin.nambaone.wallet.domain.bankcard.model.FeeCardWithdraw
import veldalin.nambaone.wallet.domain.bankcard.model.FeeTopup
import veldalin.nambaone.wallet.domain.bankcard.model.FeeTransfer
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

class BankCardRestGateway(private val bankCardService: BankCardApi) : BankCardRemoteGateway {
    /**
     * Exposes the same service instance so callers can reach endpoints this class does not wrap.
     */
    val api: BankCardApi get() = bankCardService

    override suspend fun loadTopupAgentFee(
        walletGuid: String,
        amount: Amount,
        receiverPhoneNo: PhoneNumber
    ): FeeAgentWithdraw = bankCardService.calcAgentTopupFee(FeeAgentTopupRequest(walletGuid, amount, receiverPhoneNo)).run {
        // Inside run, the function parameter amount would shadow the response field, so
        // this.amount is needed to read the response value; null amounts become Amount.ZERO and a
        // null receiverName becomes "".
        FeeAgentWithdraw(
            paymentMethodGuid,
            receiverName ?: "",
            this.amount ?: Amount.ZERO,
            serviceFee ?: Amount.ZERO,
            pspFee ?: Amount.ZERO,
            totalFee ?: Amount.ZERO,
            paymentAmount ?: Amount.ZERO
        )
    }

    /**
     * Produces one FeeTopup per payment method, in response order, copying fields without
     * defaults.
     */
    override suspend fun loadTopupFee(amount: Amount): List<FeeTopup> =
        bankCardService.calcTopupFees(FeeTopupRequest(amount = amount)).paymentMethods.map {
            FeeTopup(it.paymentMethodGuid, it.amount, it.fee, it.paymentAmount)
        }

    override suspend fun loadTransferFee(receiverId: String, amount: Amount) =
        bankCardService.calcTransferFee(FeeTransferRequest(receiverId, amount)).run {
            // this.amount again selects the response field over the amount parameter.
            FeeTransfer(paymentMethodGuid, this.amount, fee, paymentAmount)
        }

    /**
     * The request constructor takes amount before cardId, the reverse of this method's parameter
     * order.
     */
    override suspend fun loadWithdrawCardFee(cardId: String, amount: Amount, provider: EnumPspProvider) =
        bankCardService.calcCardWithdrawFee(FeeWithdrawCardRequest(amount, cardId, provider)).run {
            FeeCardWithdraw(this.amount, fee, paymentAmount)
        }

    /**
     * The card number is sent as the request's details field, and only the new card's id is
     * returned.
     */
    override suspend fun attachBankCard(cardNumber: String, cardName: String, provider: EnumPspProvider): String =
        bankCardService.attachBankCard(
            AttachBankCardRequest(name = cardName, pspProvider = provider, details = cardNumber)
        ).bankCardId

    override suspend fun loadCard(): List<BankCard> {
        // A missing association name defaults to VISA and missing text fields become "", while id
        // is copied unchanged.
        return bankCardService.getBankCards().map {
            BankCard(
                it.id,
                it.name ?: "",
                it.cardNumber ?: "",
                it.bankName ?: "",
                it.associationName ?: EnumCardProvider.VISA,
                it.walletGuid ?: ""
            )
        }
    }

    /** The agent top-up fee under the name the agent preview uses. */
    suspend fun calcAgentWithdrawFee(walletGuid: String, amount: Amount, receiverPhoneNo: PhoneNumber) =
        loadTopupAgentFee(walletGuid, amount, receiverPhoneNo)
}
