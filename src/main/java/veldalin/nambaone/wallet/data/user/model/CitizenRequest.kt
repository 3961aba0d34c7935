/*
 * Request body whose citizen property is sent under the JSON key citizenship.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class CitizenRequest(
    @SerializedName("citizenship")
    val citizen: String,
)
