/*
 * Binds one RowDisplayElement into item_payload_display_element, with a label on the left and its
 * value on the right.
 */
package app.insets.actionbar.bottom

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.payment.model.RowDisplayElement
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class RowDisplayViewHolder(parent: ViewGroup) : ItemViewHolder<RowDisplayElement>(R.layout.item_payload_display_element, parent) {
    private val leftText: TextView = itemView.findViewById(R.id.leftTextView)
    private val rightText: TextView = itemView.findViewById(R.id.rightTextView)

    /**
     * setText with an Int resolves a string resource, so titleResId must name a string resource
     * rather than hold raw text.
     */
    override fun bindItem(item: RowDisplayElement) {
        leftText.setText(item.titleResId)
        rightText.text = item.value
    }
}
