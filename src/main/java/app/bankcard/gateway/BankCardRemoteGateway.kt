/*
 * Lists the suspending remote calls for top-up, transfer and withdraw fees, for attaching a card
 * and for loading the card list, so the interactor and its use-case classes can reach them.
 */
package app.bankcard.gateway

import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.bankcard.model.FeeAgentWithdraw
import veldalin.nambaone.wallet.domain.bankcard.model.FeeCardWithdraw
import veldalin.nambaone.wallet.domain.bankcard.model.FeeTopup
import veldalin.nambaone.wallet.domain.bankcard.model.FeeTransfer
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * Declares the calls BankCardRestGateway serves; users still cast to BankCardRestGateway for its api.
 */
interface BankCardRemoteGateway {
    suspend fun loadTopupAgentFee(walletGuid: String, amount: Amount, receiverPhoneNo: PhoneNumber): FeeAgentWithdraw
    suspend fun loadTopupFee(amount: Amount): List<FeeTopup>
    /**
     * BankCardInteractor.calcTransferFee calls this directly, with no cast.
     */
    suspend fun loadTransferFee(receiverId: String, amount: Amount): FeeTransfer
    suspend fun loadWithdrawCardFee(cardId: String, amount: Amount, provider: EnumPspProvider): FeeCardWithdraw
    /**
     * AttachBankCard passes its reference in as cardName and returns this String unchanged.
     */
    suspend fun attachBankCard(cardNumber: String, cardName: String, provider: EnumPspProvider): String
    /**
     * LoadCard marks the first card of this list primary, then caches it.
     */
    suspend fun loadCard(): List<BankCard>
}
