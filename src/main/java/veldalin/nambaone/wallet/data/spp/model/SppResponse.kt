package veldalin.nambaone.wallet.data.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.spp.model.EnumSppIdentifier
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProvider
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName as b

/**
 * SPP service API response
 */
data class SppResponse(
    @field:b("guid") val guid: String,
    @field:b("title") val title: String,
    @field:b("provider") val provider: EnumSppProvider,
    @field:b("details") val details: ServiceInfoResponse,
    @field:b("order") val order: Int?,
    @field:b("externalId") val externalId: String,
    @field:b("minPayment") val minPayment: Amount?,
    @field:b("maxPayment") val maxPayment: Amount?,
    @field:b("currencyCode") val currencyCode: Currency?,
    @field:b("createdAt") val createdAt: ZonedDateTime?,
    @field:b("categoryGuid") val categoryGuid: String?,
    @field:b("identifierMask") val identifierMask: String?,
    @field:b("identifierLabelType") val identifierLabelType: EnumSppIdentifier?,
    @field:b("logoUrl") val logoUrl: String?,
    @field:b("isEnabled") val isEnabled: Boolean?,
    @field:b("serviceFeeRewardPercentage") val serviceFeeRewardPercentage: String?
)
