package app.network.errorhandling

import com.google.gson.annotations.SerializedName

/**
 * Body of a failed response: an identifier of the failure and its detail (absent when the server
 * sent none).
 */
data class ServerError(
    @SerializedName("id") val id: String?,
    @SerializedName("error") val error: ErrorDetail?
)
