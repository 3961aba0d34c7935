/*
 * Fetches payment payloads and fee calculations through PaymentApi and maps the response models
 * into domain models. loadPaymentPayload switches on the response's type tag to build either a
 * customer payload or a merchant payload, and calculatePaymentDetails maps the calculated display
 * rows. Most optional fields that come back null are replaced with empty strings, false,
 * Amount.ZERO, EnumPaymentCategory.NONE or the current time.
 */
package app.payment.remote

import app.payload.gateway.PayloadRestGateway
import veldalin.nambaone.wallet.data.payment.model.CustomerPayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PaymentCalcRequest
import veldalin.nambaone.wallet.data.payment.model.PaymentDetailsRequest
import veldalin.nambaone.wallet.data.payment.model.PaymentPayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PaymentPayloadType
import veldalin.nambaone.wallet.domain.payment.model.DisplayDetailElement
import veldalin.nambaone.wallet.domain.payment.model.EnumPaymentCategory
import veldalin.nambaone.wallet.domain.payment.model.FeeConfig
import veldalin.nambaone.wallet.domain.payment.model.PayloadCorrelation
import veldalin.nambaone.wallet.domain.payment.model.PayloadDisplayDetail
import veldalin.nambaone.wallet.domain.payment.model.PayloadMerchant
import veldalin.nambaone.wallet.domain.payment.model.PayloadPayeeDetail
import veldalin.nambaone.wallet.domain.payment.model.PayloadService
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayloadDetail
import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime

/**
 * Implements PayloadRestGateway so the repository can receive it through that interface; it keeps
 * no state besides the API.
 */
class PaymentRemoteGateway(val api: PaymentApi): PayloadRestGateway
{
	// Makes one network call per invocation, and any exception from that call reaches the caller
	// unchanged because nothing here catches it.
	suspend fun loadPaymentPayload(payloadGuid: String): PaymentPayload
	{
		val response: PayloadResponse = api.fetchPaymentDetails(PaymentDetailsRequest(payloadGuid))
		
		// The type tag must be present: a null tag throws NullPointerException before any mapping
		// starts.
		return when(response.type!!)
		{
			PaymentPayloadType.CUSTOMER_PAYLOAD ->
			{
				// The cast assumes the tag agrees with the deserialized subclass and throws
				// ClassCastException if they disagree; after it, the compiler treats response as
				// that subclass.
				response as CustomerPayloadResponse
				
				PaymentPayload.CustomerPayload(guid = response.guid,
							                   comment = response.comment,
							                   payloadToken = response.token,
							                   walletGuid = response.walletGuid ?: "",
							                   expireAt = response.expiresAt ?: ZonedDateTime.now(),
							                   createdAt = response.createdAt ?: ZonedDateTime.now())
			}
			
			PaymentPayloadType.MERCHANT_PAYLOAD  ->
			{
				response as PaymentPayloadResponse
				
				// Each display row keeps its type as is, while absent label, value and labelKey
				// become empty strings and both visibility flags become false.
				val displayDetails = PayloadDisplayDetail(elements = response.displayDetails
																			 .elements
																			 .map { DisplayDetailElement(it.type, it.label ?: "", it.value ?: "", it.labelKey ?: "", it.showOnConsent ?: false, it.showOnPrecheck ?: false) },
								                          commentable = response.displayDetails.commentable ?: false,
								                          payeeDetail = PayloadPayeeDetail(icon = response.displayDetails.payeeDetails.icon ?: "",
															                                title = response.displayDetails.payeeDetails.title ?: "",
															                                subtitle = response.displayDetails.payeeDetails.subtitle ?: ""))
				
				val paymentDetails = PaymentPayloadDetail(service = PayloadService(feeRewardPercentage = response.details.service.feeRewardPercentage,
																				   feeCalculationConfig = FeeConfig(flat = response.details.service.feeCalculationConfig.flat ?: "",
																												    type = response.details.service.feeCalculationConfig.type ?: "",
																												    maxFlat = response.details.service.feeCalculationConfig.maxFlat ?: "",
																												    maxPercentage = response.details.service.feeCalculationConfig.maxPercentage ?: "")),
								                          merchant = PayloadMerchant(merchantName = response.details.merchant.merchantName ?: "",
										                                             merchantIcon = response.details.merchant.merchantIcon ?: "",
										                                             paymentLinkGuid = response.details.merchant.paymentLinkGuid ?: "",
										                                             merchantPublicGuid = response.details.merchant.merchantPublicGuid ?: "",
										                                             merchantLegalName = response.details.merchant.merchantLegalName ?: "",
										                                             merchantEmployeeGuid = response.details.merchant.merchantEmployeeGuid ?: ""),
								                          correlation = PayloadCorrelation(type = response.details.correlationDetails.type ?: EnumPaymentCategory.NONE,
																				           serviceId = response.details.correlationDetails.serviceId ?: "",
																				           transactionId = response.details.correlationDetails.transactionId,
																				           identifier = response.details.correlationDetails.identifier ?: "",
																				           initiationType = response.details.correlationDetails.initiationType ?: ""))
				
				PaymentPayload.MerchantPayload(walletGuid = response.walletGuid ?: "",
									           oneTime = response.oneTime ?: false,
									           amountCanBeChanged = response.amountCanBeChanged ?: false,
									           displayDetails = displayDetails,
									           guid = response.guid,
									           comment = response.comment,
									           payloadToken = response.token,
									           amount = response.amount ?: Amount.ZERO,
									           paymentDetails = paymentDetails,
									           expireAt = response.expiresAt ?: ZonedDateTime.now(),
									           createdAt = response.createdAt ?: ZonedDateTime.now())
			}
		}
	}
	
	// Asks the server to compute display rows for the given amount and wallet, with the guid
	// argument sent in the request's payloadToken field. Rows get the same defaults as the
	// merchant display details, so both paths produce rows of the same shape, and an empty
	// response yields an empty list.
	suspend fun calculatePaymentDetails(payloadGuid: String,
										         inputAmount: Amount,
										         walletGuid: String): List<DisplayDetailElement>
	{
		val request = PaymentCalcRequest(payloadToken = payloadGuid, amount = inputAmount, walletGuid = walletGuid)
		val response = api.calculatePayment(request)
		
		return response.map()
		{
			DisplayDetailElement(type = it.type,
					             label = it.label ?: "",
					             value = it.value ?: "",
					             labelKey = it.labelKey ?: "",
					             showOnConsent = it.showOnConsent ?: false,
					             showOnPrecheck = it.showOnPrecheck ?: false)
		}
	}
}
