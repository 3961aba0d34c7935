/*
 * View holder that inflates item_country and binds each country's title and initial into two text
 * views. Whether the initial is visible is set by the adapter after this binding.
 */
package wallet.country.select.adapter

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.wallet.nambaone.R

class CountryViewHolder(parent: ViewGroup, onItemClickListener: (Country) -> Unit) : ItemViewHolder<Country>(R.layout.item_country, parent, onItemClickListener) {
    val titleView = itemView.findViewById<TextView>(R.id.topTextView)
    val firstLetterView = itemView.findViewById<TextView>(R.id.firstLetter)

    override fun bindItem(item: Country) {
        titleView.text = item.title
        firstLetterView.text = item.initial
    }

}
