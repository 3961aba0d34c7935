/*
 * Gson reads the JSON key token into the data property; as a plain class, equality goes by
 * identity.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

class QrGenerateResponse(
    @SerializedName("token")
    val data: String,
)
