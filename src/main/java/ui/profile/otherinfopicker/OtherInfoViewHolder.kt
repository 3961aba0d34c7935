/*
 * Row holder for one OtherInfo, built on the shared item_base_picker layout; it shows the item's
 * resId string and passes clicks to the listener given to ItemViewHolder.
 */
package ui.profile.otherinfopicker

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class OtherInfoViewHolder(
    parent: ViewGroup,
    onItemClickListener: (OtherInfo) -> Unit
) : ItemViewHolder<OtherInfo>(R.layout.item_base_picker, parent, onItemClickListener) {

    private val textView = itemView.findViewById<TextView>(R.id.textView)

    override fun bindItem(item: OtherInfo) {
        item as OtherInfo
        textView.setText(item.resId)
    }
}
