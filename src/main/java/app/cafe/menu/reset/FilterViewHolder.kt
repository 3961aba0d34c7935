/*
 * Row for one café filter that shows its name. The click listener goes to ItemViewHolder, and the
 * adapter sets nameView's selected state after binding.
 */
package app.cafe.menu.reset

import android.view.ViewGroup
import android.widget.TextView
import app.food.cafe.CafeFilter
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

/**
 * Вью холдер фильтров
 */
class FilterViewHolder(
        parent: ViewGroup,
        onItemClickListener: (CafeFilter) -> Unit) :
    ItemViewHolder<CafeFilter>(R.layout.item_food_cafe_filter, parent, onItemClickListener) {

    val nameView = itemView.findViewById<TextView>(R.id.textView)

    override fun bindItem(item: CafeFilter) {
        nameView.text = item.name
    }

}
