/*
 * Binds one chip model to a Material chip in the merchant tag layout. It colours the chip from the
 * model's state-list resources and labels it by the model's kind.
 */
package app.merchant.chip

import android.view.ViewGroup
import app.analytics.getItemContext
import ui.list.ItemViewHolder
import com.google.android.material.chip.Chip
import veldalin.wallet.nambaone.R

internal class FilterChipViewHolder(
    parent: ViewGroup,
    onItemClickListener: (ChipModel) -> Unit
) : ItemViewHolder<ChipModel>(R.layout.item_merchant_tag, parent, onItemClickListener) {

    private val chip = itemView.findViewById<Chip>(R.id.filterButton)

    override fun bindItem(item: ChipModel) {
        chip.apply {
            setTextColor(getItemContext().getColorStateList(item.textColorStateRes))
            setChipBackgroundColor(getItemContext().getColorStateList(item.bgColorStateRes))
            isChecked = item.selected
            isClickable = item.isClickable
            // The close icon shows only on a chip that is both selected and clickable, so a
            // selected but non-clickable chip shows none.
            isCloseIconVisible = item.selected && item.isClickable
            text = when (item) {
                is TagItem -> item.tag.title
                is PrimaryChipModel -> getItemContext().getString(veldalin.wallet.nambaone.R.string.all)
            }
        }
    }
}
