/*
 * The merchant payload as Gson reads it: the fields inherited from PayloadResponse, plus the sum,
 * whether it is one-time or editable, what to display and whom it pays. The nested classes follow
 * the JSON nesting. displayDetails holds rows and the payee, and details holds the service with
 * its fee settings, the merchant and the correlation. Each field is bound by its @SerializedName
 * key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.payment.model.EnumPaymentCategory
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** A merchant's payload: sum, what to show and who is paid. */
class PaymentPayloadResponse(
    @SerializedName("oneTime")
    val oneTime: Boolean?,
    @SerializedName("amountCanBeChanged")
    val amountCanBeChanged: Boolean?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("displayDetails")
    val displayDetails: DisplayDetailsResponse,
    @SerializedName("details")
    val details: DetailsResponse
) : PayloadResponse() {

    /**
     * Everything shown to the payer: the detail rows, whether a comment may be added, and the
     * payee header.
     */
    class DisplayDetailsResponse(
        @SerializedName("elements")
        val elements: List<DisplayDetailElementResponse>,
        @SerializedName("commentable")
        val commentable: Boolean?,
        @SerializedName("payeeDetails")
        val payeeDetails: PayeeDetailsResponse
    )

    /**
     * Payee header texts and icon; any of them may be null.
     */
    class PayeeDetailsResponse(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )

    /**
     * Groups the service, merchant and correlation objects found under "details".
     */
    class DetailsResponse(
        @SerializedName("service")
        val service: ServiceResponse,
        @SerializedName("merchant")
        val merchant: MerchantResponse,
        @SerializedName("correlationDetails")
        val correlationDetails: CorrelationResponse
    )

    /**
     * The reward share is text, and the fee rule sits one level deeper in "feeCalculationConfig".
     */
    class ServiceResponse(
        @SerializedName("feeRewardPercentage")
        val feeRewardPercentage: String?,
        @SerializedName("feeCalculationConfig")
        val feeCalculationConfig: FeeConfigResponse
    )

    /**
     * Every fee setting arrives as a nullable string; none is parsed here.
     */
    class FeeConfigResponse(
        @SerializedName("flat")
        val flat: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("maxFlat")
        val maxFlat: String?,
        @SerializedName("maxPercentage")
        val maxPercentage: String?
    )

    /**
     * Merchant identity and the payment link it was issued through; every field is nullable.
     */
    class MerchantResponse(
        @SerializedName("merchantName")
        val merchantName: String?,
        @SerializedName("merchantIcon")
        val merchantIcon: String?,
        @SerializedName("paymentLinkGuid")
        val paymentLinkGuid: String?,
        @SerializedName("merchantPublicGuid")
        val merchantPublicGuid: String?,
        @SerializedName("merchantLegalName")
        val merchantLegalName: String?,
        @SerializedName("merchantEmployeeGuid")
        val merchantEmployeeGuid: String?
    )

    /**
     * Links the payment to a service transaction. transactionId is the only field typed as a
     * non-null Int.
     */
    class CorrelationResponse(
        @SerializedName("type")
        val type: EnumPaymentCategory?,
        @SerializedName("serviceId")
        val serviceId: String?,
        @SerializedName("transactionId")
        val transactionId: Int,
        @SerializedName("identifier")
        val identifier: String?,
        @SerializedName("initiationType")
        val initiationType: String?
    )
}
