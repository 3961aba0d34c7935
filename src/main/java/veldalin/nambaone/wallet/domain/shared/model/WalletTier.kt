package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName
import veldalin.wallet.nambaone.R

/**
 * Identification level of a wallet, lowest first; callers compare tiers by this order and by
 * ordinal (Guest 0, Elementary 1, Advance 2, Pro 3). Advance and Pro count as identified.
 */
enum class WalletTier(val tierStringRes: Int) {
    @SerializedName("GUEST") Guest(R.string.wallet_tier_guest),
    @SerializedName("ELEMENTARY") Elementary(R.string.wallet_tier_elementary),
    @SerializedName("ADVANCE") Advance(R.string.wallet_tier_advance),
    @SerializedName("PRO") Pro(R.string.wallet_tier_pro);

    fun isIdentified(): Boolean = this >= Advance

    companion object {
        /** Tier for a wire code such as "ADVANCE" (any case); unknown codes give Guest. */
        @JvmStatic
        fun getValueOf(code: String?): WalletTier =
            values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: Guest
    }
}
