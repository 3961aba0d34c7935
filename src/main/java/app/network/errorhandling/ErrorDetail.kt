package app.network.errorhandling

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * What went wrong: the error code, the per-field errors and extra data the server attached, its
 * message and when it happened.
 */
data class ErrorDetail(
    @SerializedName("code") val code: ErrorCode?,
    @SerializedName("errors") val errors: JsonObject?,
    @SerializedName("metaData") val metaData: JsonObject?,
    @SerializedName("message") val message: String?,
    @SerializedName("occurredOn") val occurredOn: ZonedDateTime?
)
