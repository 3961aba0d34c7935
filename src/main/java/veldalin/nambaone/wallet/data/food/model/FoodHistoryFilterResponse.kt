package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** Bounds the order history can be filtered by: dates, totals and the cafes ordered from. */
data class FoodHistoryFilterResponse(
    @SerializedName("minDate")
    val minDate: ZonedDateTime?,
    @SerializedName("maxDate")
    val maxDate: ZonedDateTime?,
    @SerializedName("minTotal")
    val minTotal: Amount?,
    @SerializedName("maxTotal")
    val maxTotal: Amount?,
    @SerializedName("cafes")
    val cafes: List<CafeFilterResponse>?
)
