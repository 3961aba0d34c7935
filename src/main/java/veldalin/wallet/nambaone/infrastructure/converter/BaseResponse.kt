/*
 * Gson envelope pairing a response status with a payload of type T.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.annotations.SerializedName
import app.wallet.converter.ResponseStatus

data class BaseResponse<T> constructor(
    @SerializedName("status") val status: ResponseStatus,
    @SerializedName("data") val data: T
)
