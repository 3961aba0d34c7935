/*
 * Gson serializes this to a JSON object holding one passportPhotoBack string.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class ScanBackRequest(@SerializedName("passportPhotoBack") val passportPhotoBack: String)
