/*
 * Binds one QrPaymentInfoItem to an item_qr_info row, showing its title text and its icon.
 */
package app.qr.info

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import veldalin.nambaone.wallet.data.qr.model.QrPaymentInfoItem
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class QrInfoViewHolder(parent: ViewGroup) : ItemViewHolder<QrPaymentInfoItem>(R.layout.item_qr_info, parent) {

    private val titleView = itemView.findViewById<TextView>(R.id.textView)
    private val iconView = itemView.findViewById<ImageView>(R.id.imageView)

    /**
     * Both values are resource ids, so title must name a string and icon must name a drawable.
     */
    override fun bindItem(item: QrPaymentInfoItem) {
        titleView.setText(item.title)
        iconView.setImageResource(item.icon)
    }
}
