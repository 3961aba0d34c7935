/*
 * Gson request body that holds one string under the JSON key data.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class QrScanRequest(
    @SerializedName("data")
    val data: String,
)
