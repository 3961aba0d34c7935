/*
 * The one currency value; Gson reads and writes it as "KGS".
 */
package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

enum class Currency {
    @SerializedName("KGS")
    KGS
}
