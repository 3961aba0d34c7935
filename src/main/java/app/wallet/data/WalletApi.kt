/*
 * Declares the Retrofit endpoints for the wallet list, total cashback and payment methods; every
 * call is a suspend function, so it must be invoked from a coroutine.
 */
package app.wallet.data

import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodRequest
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodResponse
import veldalin.nambaone.wallet.data.wallet.model.WalletResponse
import veldalin.wallet.nambaone.api.model.CashBackResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WalletApi {

    @GET("payment/wallet/me")
    suspend fun fetchWallets(): List<WalletResponse>

    @GET("payment/wallet/total-cashback")
    suspend fun fetchTotalCashback(): CashBackResponse

    @GET("payment/payment-methods")
    suspend fun fetchPaymentMethods(): List<PaymentMethodResponse>

    @POST("payment/payment-methods/for-payment-link")
    suspend fun fetchPaymentMethodsForLink(@Body request: PaymentMethodRequest): List<PaymentMethodResponse>
}
