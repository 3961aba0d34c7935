/*
 * Reverses Completed's parcelling by reading the tier name and resolving it with valueOf, which
 * throws if the string is null or unknown.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

/**
 * Parcelable.Creator
 */
class CompletedCreator : Parcelable.Creator<Completed> {
    override fun createFromParcel(parcel: Parcel): Completed =
        Completed(WalletTier.valueOf(parcel.readString()!!))

    override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
}
