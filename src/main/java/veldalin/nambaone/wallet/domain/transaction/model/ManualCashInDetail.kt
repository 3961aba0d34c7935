/*
 * Manual cash-in top-up details whose JSON provider string doubles as providerTitle.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

class ManualCashInDetail(
    @SerializedName("provider")
    override val provider: String
) : TopupDetails() {
    override val providerTitle: String
        get() = provider
}
