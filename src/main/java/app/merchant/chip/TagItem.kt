/*
 * Chip model for one tag, taking its initial selected state from the tag's isSelected flag.
 */
package app.merchant.chip

import veldalin.nambaone.wallet.domain.merchant.model.Tag

class TagItem(
    val tag: Tag,
    override val bgColorStateRes: Int,
    override val textColorStateRes: Int,
    override val isClickable: Boolean
) : ChipModel(tag.isSelected, bgColorStateRes, textColorStateRes, isClickable)
