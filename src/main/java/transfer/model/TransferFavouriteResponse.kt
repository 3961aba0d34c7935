/*
 * Request body for adding a favourite, which Gson serialises with the keys publicId and title.
 */
package transfer.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class TransferFavouriteResponse(
	@SerializedName("publicId")
	val publicId: PhoneNumber,
	@SerializedName("title")
	val title: String
)
