/*
 * Gson maps one additional-info entry; only title is non-null, image and description may be
 * absent.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class CafeAdditionalInfoResponse(
   @SerializedName("image")
   val image: String?,
   @SerializedName("title")
   val title: String,
   @SerializedName("description")
   val description: String?,
)
