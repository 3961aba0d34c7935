/*
 * Binds a Range to an item_range row, whose label shows the type's title string resource. The
 * click callback is handed to the ItemViewHolder base, and the label is clipped to its outline.
 */
package rangepicker

import android.view.ViewGroup
import android.widget.TextView
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class RangeViewHolder(parent: ViewGroup, onItemClickListener: (Range) -> Unit) :
    ItemViewHolder<Range>(R.layout.item_range, parent, onItemClickListener) {
    override fun bindItem(item: Range) {
        label.setText(item.type.titleRes)
    }

    private val label: TextView = itemView.findViewById(R.id.textView)

    init {
        label.clipToOutline = true
    }

}
