/*
 * Holds the start position, size, travel distances, font scale ratio, title center and blur flag
 * for a balance animation, and carries them through a Parcel. Values come in through the
 * constructor and are copied into fields in init. writeToParcel writes them out, and reading them
 * back is left to CREATOR.
 */
package app.wallet.card

import android.os.Parcel
import android.os.Parcelable

class BalanceAnimationState(
    balanceInitialX: Int,
    balanceInitialY: Int,
    balanceInitialWidth: Int,
    balanceTravelDistanceX: Int,
    balanceTravelDistanceY: Int,
    balanceFontDownScaleRatio: Float,
    titleCenterY: Int,
    isBlurred: Boolean,
    initialHeight: Int
) : Parcelable {
    var initialX: Int = 0
    var initialY: Int = 0
    var initialWidth: Int = 0
    var travelDistanceX: Int = 0
    var travelDistanceY: Int = 0
    var fontDownScaleRatio: Float = 0f
    var titleCenterY: Int = 0
    var isBlurred: Boolean = false
    var initialHeight: Int = 0

    var reservedFlag: Boolean = false
    var reservedInt: Int = 0

    /** An empty state, all zero and not blurred (TitleView starts from it). */
    constructor() : this(0, 0, 0, 0, 0, 0f, 0, false, 0)

    /**
     * The constructor takes plain parameters, not properties, so init copies each one into its
     * mutable field.
     */
    init {
        this.initialX = balanceInitialX
        this.initialY = balanceInitialY
        this.initialWidth = balanceInitialWidth
        this.travelDistanceX = balanceTravelDistanceX
        this.travelDistanceY = balanceTravelDistanceY
        this.fontDownScaleRatio = balanceFontDownScaleRatio
        this.titleCenterY = titleCenterY
        this.isBlurred = isBlurred
        this.initialHeight = initialHeight
    }

    override fun describeContents() = 0

    /**
     * Writes nine values in a fixed order, with isBlurred as 1 or 0. A reader must take the same
     * types in the same order, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(initialX)
        dest.writeInt(initialY)
        dest.writeInt(initialWidth)
        dest.writeInt(travelDistanceX)
        dest.writeInt(travelDistanceY)
        dest.writeFloat(fontDownScaleRatio)
        dest.writeInt(titleCenterY)
        dest.writeInt(if (isBlurred) 1 else 0)
        dest.writeInt(initialHeight)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BalanceAnimationState> = BalanceAnimationStateCreator()
    }
}
