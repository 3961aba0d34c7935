/*
 * Row holder for one Gender, built on the shared item_base_picker layout; it shows the gender's
 * string resource and passes clicks to the listener given to ItemViewHolder.
 */
package ui.profile.genderpicker

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.user.model.Gender
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class GenderViewHolder(
    parent: ViewGroup,
    onItemClickListener: (Gender) -> Unit
) : ItemViewHolder<Gender>(R.layout.item_base_picker, parent, onItemClickListener) {

    private val textView = itemView.findViewById<TextView>(R.id.textView)

    override fun bindItem(item: Gender) {
        item as Gender

        textView.setText(item.genderRes)
    }
}
