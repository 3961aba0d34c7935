package app.merchant.chip

/**
 * A chip of the merchant tag bar. [selected] changes as tags are toggled; the colour state lists
 * and clickability are fixed per chip. Sealed, so a when over chips covers TagItem and
 * PrimaryChipModel.
 */
sealed class ChipModel(
    var selected: Boolean,
    open val bgColorStateRes: Int,
    open val textColorStateRes: Int,
    open val isClickable: Boolean
)

/**
 * The leading "All" chip; it is selected while no tag is, and a tap on it clears the selection.
 */
class PrimaryChipModel(
    override val bgColorStateRes: Int,
    override val textColorStateRes: Int
) : ChipModel(true, bgColorStateRes, textColorStateRes, true)
