/*
 * Declares the Retrofit service for three payment POST endpoints, each a suspend function that
 * sends its request object as the call body.
 */
package app.payment.remote

import veldalin.nambaone.wallet.data.payment.model.DisplayDetailElementResponse
import veldalin.nambaone.wallet.data.payment.model.PayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PaymentCalcRequest
import veldalin.nambaone.wallet.data.payment.model.PaymentConfirmRequest
import veldalin.nambaone.wallet.data.payment.model.PaymentDetailsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi
{
	@POST("/mobile/v2/payment/payment-details")
	suspend fun fetchPaymentDetails(@Body request: PaymentDetailsRequest): PayloadResponse
	
	@POST("/mobile/v2/payment/calculate")
	suspend fun calculatePayment(@Body request: PaymentCalcRequest): List<DisplayDetailElementResponse>
	
	// With no declared return type, the caller only sees whether the call succeeded or threw; any
	// response body is discarded.
	@POST("/mobile/v2/payment/confirm")
	suspend fun confirmPayment(@Body request: PaymentConfirmRequest)
}
