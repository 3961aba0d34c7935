package veldalin.nambaone.wallet.data.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.spp.model.EnumSppIdentifier
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProvider
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName

/**
 * SPP service API response
 */
data class SppResponse(
    @field:SerializedName("guid") val guid: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("provider") val provider: EnumSppProvider,
    @field:SerializedName("details") val details: ServiceInfoResponse,
    @field:SerializedName("order") val order: Int?,
    @field:SerializedName("externalId") val externalId: String,
    @field:SerializedName("minPayment") val minPayment: Amount?,
    @field:SerializedName("maxPayment") val maxPayment: Amount?,
    @field:SerializedName("currencyCode") val currencyCode: Currency?,
    @field:SerializedName("createdAt") val createdAt: ZonedDateTime?,
    @field:SerializedName("categoryGuid") val categoryGuid: String?,
    @field:SerializedName("identifierMask") val identifierMask: String?,
    @field:SerializedName("identifierLabelType") val identifierLabelType: EnumSppIdentifier?,
    @field:SerializedName("logoUrl") val logoUrl: String?,
    @field:SerializedName("isEnabled") val isEnabled: Boolean?,
    @field:SerializedName("serviceFeeRewardPercentage") val serviceFeeRewardPercentage: String?
)
