/*
 * Gson serializes this to a JSON object holding one passportPhotoFront string.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class ScanFrontRequest(@SerializedName("passportPhotoFront") val passportPhotoFront: String)
