/*
 * Request body that sends a selfie photo string together with its scan position. Gson writes the
 * position under the "passportPosition" key.
 */
package veldalin.nambaone.wallet.data.identify.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.identify.model.EnumSelfieScanPosition

data class SelfieScanRequest(
    @SerializedName("identificationPhoto") val identificationPhoto: String,
    @SerializedName("passportPosition") val selfieScanPosition: EnumSelfieScanPosition
)
