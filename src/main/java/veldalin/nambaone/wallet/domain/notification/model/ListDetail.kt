/*
 * One detail row that Gson fills by field name; title is the only non-nullable field, so image,
 * subtitle, amount and titleCode may be missing.
 */
package veldalin.nambaone.wallet.domain.notification.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

class ListDetail(
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("subtitle") val subtitle: String?,
    @field:SerializedName("amount") val amount: Amount?,
    @field:SerializedName("titleCode") val titleCode: Array<String>?
)
