/*
 * Names the payment providers, mapping their JSON values to Kotlin-style constant names.
 */
package veldalin.nambaone.wallet.domain.spp.model

import com.google.gson.annotations.SerializedName

enum class EnumSppProvider {
    @SerializedName("QuickPay")
    QUICK_PAY,
    @SerializedName("KampMoney")
    KAMP_MONEY
}
