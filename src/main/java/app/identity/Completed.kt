/*
 * Carries a completed identification result that holds a wallet tier. Two instances are equal when
 * their tiers are equal, and parcelling stores the tier by its enum name.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

/**
 * 已完成状态，携带 [WalletTier]。
 *
 * @param tier 钱包层级
 */
class Completed(
    val tier: WalletTier,
) : IdentifyMode {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is Completed) {
            false
        } else {
            tier == other.tier
        }

    override fun getMode() = 0

    override fun hashCode() = tier.hashCode()

    override fun toString() = "Completed(tier=$tier)"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // CompletedCreator resolves this name with valueOf, so a parcel holding a name that
        // WalletTier no longer has throws when read.
        parcel.writeString(tier.name)
    }

    companion object {
        /**
         * Parcelable.Creator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = CompletedCreator()
    }
}
