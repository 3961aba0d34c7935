package app.wallet.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a BalanceAnimationState back in the order writeToParcel wrote it; the Boolean comes as an
 * Int, 1 or 0.
 */
class BalanceAnimationStateCreator : Parcelable.Creator<BalanceAnimationState> {
    override fun createFromParcel(source: Parcel): BalanceAnimationState = BalanceAnimationState(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readFloat(),
        source.readInt(),
        source.readInt() != 0,
        source.readInt()
    )

    override fun newArray(size: Int): Array<BalanceAnimationState?> = arrayOfNulls(size)
}
