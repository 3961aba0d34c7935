/*
 * Receiver identity nested in QrScanResponse, read by Gson from the JSON keys id and name.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class QrReceiverInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
