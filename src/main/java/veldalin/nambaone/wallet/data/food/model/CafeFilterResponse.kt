/*
 * Gson reads the JSON keys cafeName and cafeId into name and id.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class CafeFilterResponse(
   @SerializedName("cafeName")
   val name: String,
   @SerializedName("cafeId")
   val id: String,
)
