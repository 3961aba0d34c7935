/*
 * Adapter for a country list with one holder type that forwards clicks. A letter header is shown
 * only on the first item of each run of equal initials.
 */
package wallet.country.select.adapter

import android.view.View
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.user.model.Country

class CountryAdapter(val onItemClick: (Country) -> Unit) : MultiTypeAdapter<Country>() {
    init {
        registerHolder(Country::class.java) { parent -> CountryViewHolder(parent, onItemClick) }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Country>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as CountryViewHolder

        // Position 0 always shows its header. For initials A, A, B, headers appear at positions 0
        // and 2, which assumes the items are ordered by initial.
        val isFirstPositionItem = if (position == 0) true else items[position].initial != items[position - 1].initial
        holder.firstLetterView.visibility = if (isFirstPositionItem) View.VISIBLE else View.GONE
    }
}
