/*
 * List adapter for café filters that marks as selected the row whose id equals selectedItem. Rows
 * come from FilterViewHolderFactory, which hands each one onItemClickListener.
 */
package app.cafe.menu.reset

import app.food.cafe.CafeFilter
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter

/**
 * Адаптер фильтров
 */
class FilterAdapter(
        var selectedItem: String?,
        val onItemClickListener: (CafeFilter) -> Unit) : MultiTypeAdapter<CafeFilter>() {

    init {
        registerHolder(CafeFilter::class.java, FilterViewHolderFactory(this))
    }

    override fun onBindViewHolder(holder: ItemViewHolder<CafeFilter>, position: Int) {
        super.onBindViewHolder(holder, position)

        if (holder is FilterViewHolder) {
            val item = items[position]

            // Set on every bind, so rows redrawn after a selection change drop a stale highlight.
            holder.nameView.isSelected = item.id == selectedItem
        }
    }
}
