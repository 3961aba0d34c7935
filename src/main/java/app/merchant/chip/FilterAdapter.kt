/*
 * Maps both chip model kinds, tag chips and the primary chip, to the same chip view holder, which
 * forwards clicks to the given listener.
 */
package app.merchant.chip

import ui.list.MultiTypeAdapter

internal class FilterAdapter(
    val onItemClickListener: (ChipModel) -> Unit,
) : MultiTypeAdapter<ChipModel>() {
    init {
        registerHolder(TagItem::class.java) { group ->
            return@registerHolder FilterChipViewHolder(group, onItemClickListener)
        }
        registerHolder(PrimaryChipModel::class.java) { group ->
            return@registerHolder FilterChipViewHolder(group, onItemClickListener)
        }
    }
}
