/*
 * Describes one cafe as Gson reads it from JSON, with an id and title plus optional hours, prices,
 * extra info, dishes and categories. Every field except id and title is nullable, so absent keys
 * become null.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Amount values include contractPercent, and categories are parsed as TagRequest, so any change to
 * TagRequest's fields also changes how this response is parsed.
 */
data class CafeInfoResponse(
   @SerializedName("id")
   val id: String,
   @SerializedName("title")
   val title: String,
   @SerializedName("image")
   val image: String?,
   @SerializedName("isWork")
   val isWork: Boolean?,
   @SerializedName("workTime")
   val workTime: String?,
   @SerializedName("special")
   val special: String?,
   @SerializedName("weekend")
   val weekend: String?,
   @SerializedName("deliveryPrice")
   val deliveryPrice: Amount?,
   @SerializedName("deliveryDiscount")
   val deliveryDiscount: Amount?,
   @SerializedName("averageOrder")
   val averageOrder: Amount?,
   @SerializedName("containerPrice")
   val containerPrice: Amount?,
   @SerializedName("contractPercent")
   val contractPercent: Amount?,
   @SerializedName("discount")
   val discount: Amount?,
   @SerializedName("additionalInfo")
   val additionalInfo: List<CafeAdditionalInfoResponse>?,
   @SerializedName("oneContainer")
   val oneContainer: Boolean?,
   @SerializedName("promoCodeCafe")
   val promoCodeCafe: Boolean?,
   @SerializedName("dishes")
   val dishes: List<DishResponse>?,
   @SerializedName("categories")
   val categories: List<TagRequest>?,
)
