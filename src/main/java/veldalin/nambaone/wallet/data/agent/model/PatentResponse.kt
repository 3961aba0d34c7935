/*
 * Holds one agent patent that Gson reads from JSON: a guid, expiry flag and status, plus optional
 * email, address, district value, activity code, day count, start date and expiration date.
 */
package veldalin.nambaone.wallet.data.agent.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentStatus
import org.threeten.bp.ZonedDateTime

/**
 * Only agentPatentGuid, isExpired and status are non-null types, so callers must handle null for
 * every other field.
 */
data class PatentResponse constructor(
    @SerializedName("agentPatentGuid")
    val agentPatentGuid: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("fullAddress")
    val fullAddress: String?,
    @SerializedName("districtValue")
    val districtValue: String?,
    @SerializedName("activityTypeCode")
    val activityTypeCode: String?,
    @SerializedName("dateCount")
    val dateCount: Int?,
    @SerializedName("dateFrom")
    val dateFrom: ZonedDateTime?,
    @SerializedName("isExpired")
    val isExpired: Boolean,
    @SerializedName("expirationDate")
    val expirationDate: ZonedDateTime?,
    @SerializedName("status")
    val status: EnumPatentStatus,
)
