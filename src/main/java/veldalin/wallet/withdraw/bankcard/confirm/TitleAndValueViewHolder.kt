/*
 * View holder for one payload row: it inflates item_payload_display_element, puts the item's title
 * in the left text view and puts its value in the right one.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.user.model.TitleAndValue
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.adapter.BaseViewHolder

internal class TitleAndValueViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_payload_display_element, parent) {

    private val leftText: TextView = itemView.findViewById(R.id.leftTextView)

    private val rightText: TextView = itemView.findViewById(R.id.rightTextView)

    override fun bindItem(item: Any?) {

        // This cast throws for any item that is not a TitleAndValue, null included.
        item as TitleAndValue

        leftText.text = item.title
        rightText.text = item.value

    }

}
