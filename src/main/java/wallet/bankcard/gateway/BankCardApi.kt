/*
 * Declares the Retrofit endpoints for bank cards: listing, renaming, deleting and attaching cards,
 * topping up from a card, withdrawing, and calculating fees for top-up, agent top-up, card
 * withdrawal and transfer. Every method is suspend, so Retrofit runs the call from a coroutine and
 * returns the converted body, while methods with no declared return type only need the call to
 * succeed. For suspend methods like these, Retrofit throws on a non-success HTTP status instead of
 * returning.
 */
package wallet.bankcard.gateway

import veldalin.nambaone.wallet.data.bankcard.model.AttachBankCardRequest
import veldalin.nambaone.wallet.data.bankcard.model.AttachBankCardResponse
import veldalin.nambaone.wallet.data.bankcard.model.BankCardResponse
import veldalin.nambaone.wallet.data.bankcard.model.ChangeBankCardNameRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeAgentTopupRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeAgentTopupResponse
import veldalin.nambaone.wallet.data.bankcard.model.FeeCardWithdrawResponse
import veldalin.nambaone.wallet.data.bankcard.model.FeeCardsResponse
import veldalin.nambaone.wallet.data.bankcard.model.FeeTopupRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeTransferRequest
import veldalin.nambaone.wallet.data.bankcard.model.FeeTransferResponse
import veldalin.nambaone.wallet.data.bankcard.model.FeeWithdrawCardRequest
import veldalin.nambaone.wallet.data.bankcard.model.TopupRequest
import veldalin.nambaone.wallet.data.bankcard.model.WithdrawCardRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BankCardApi {

    @GET("payment/wallet/bank-cards")
    suspend fun getBankCards(): List<BankCardResponse>

    /**
     * The cardId path segment comes from the id argument, while the new name travels in the
     * request body.
     */
    @POST("payment/wallet/bank-cards/{cardId}/change-bank-card-name")
    suspend fun changeBankCardName(@Body request: ChangeBankCardNameRequest, @Path("cardId") id: String)

    /**
     * The card id is placed in the path; nothing is sent in a body or returned.
     */
    @DELETE("payment/wallet/bank-cards/{cardId}")
    suspend fun deleteBankCard(@Path("cardId") cardId: String)

    /**
     * The response carries the id of the newly attached card, which
     * BankCardRestGateway.attachBankCard returns to its caller.
     */
    @POST("payment/wallet/bank-cards/attach-bank-card")
    suspend fun attachBankCard(@Body request: AttachBankCardRequest): AttachBankCardResponse

    /**
     * Any response body is discarded, since the method returns Unit.
     */
    @POST("payment/topup/me/bank-card")
    suspend fun topupCard(@Body request: TopupRequest)

    /**
     * Returns fees for several payment methods at once; loadTopupFee maps them to one FeeTopup
     * each.
     */
    @POST("payment/topup/me/bank-card/calc")
    suspend fun calcTopupFees(@Body request: FeeTopupRequest): FeeCardsResponse

    /**
     * Called by loadTopupAgentFee and, through it, calcAgentWithdrawFee.
     */
    @POST("payment/agent-transfer/topup/calc")
    suspend fun calcAgentTopupFee(@Body request: FeeAgentTopupRequest): FeeAgentTopupResponse

    /**
     * Calculates withdrawal fee from user's card.
     */
    @POST("payment/withdraw/me/bank-card/calc")
    suspend fun calcCardWithdrawFee(@Body request: FeeWithdrawCardRequest): FeeCardWithdrawResponse

    /**
     * Calculates transfer fee needed to perform a transfer.
     */
    @POST("payment/transfer/calc")
    suspend fun calcTransferFee(@Body request: FeeTransferRequest): FeeTransferResponse


    /**
     * BankCardRestGateway has no wrapper for this call; callers reach it through the gateway's api
     * property.
     */
    @POST("payment/withdraw/me/unknown-bank-card")
    suspend fun withdrawUnknownBankCard(@Body request: WithdrawCardRequest)
}
