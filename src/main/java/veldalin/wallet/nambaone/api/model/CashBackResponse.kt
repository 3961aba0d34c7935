package veldalin.wallet.nambaone.api.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Body of the total-cashback call: the sum sits one level down, under total.total, and may be
 * absent.
 */
data class CashBackResponse(
    @SerializedName("total") val total: Total
) {
    data class Total(
        @SerializedName("total") val total: Amount?
    )
}
