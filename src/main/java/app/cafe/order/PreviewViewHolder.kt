/*
 * Binds one dish of the order preview to a row with delete, add and remove buttons. Each button's
 * handler gets this holder and the bound dish. listener is public so those handlers can reach the
 * presenter's jobs and scope.
 */
package app.cafe.order

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.setClickListener
import app.food.order.preview.PreviewOrderPresenter
import app.food.cafe.OrderDish
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class PreviewViewHolder(parent: ViewGroup, val listener: PreviewOrderPresenter) : ItemViewHolder<OrderDish>(R.layout.item_preview_order, parent) {
    private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
    private val nameView = itemView.findViewById<TextView>(R.id.textView)
    private val removeView = itemView.findViewById<ImageView>(R.id.removeImageView)
    private val addView = itemView.findViewById<ImageView>(R.id.addImageView)
    private val countView = itemView.findViewById<TextView>(R.id.countTextView)
    private val priceView = itemView.findViewById<TextView>(R.id.priceTextView)
    private val deleteView = itemView.findViewById<ImageView>(R.id.deleteImageView)

    override fun bindItem(item: OrderDish) {
        item as OrderDish
        // New handlers are set on every bind, so after recycling, the buttons act on the dish now
        // shown and not on an earlier one.
        deleteView.setClickListener(DeleteClickHandler(this, item))
        // Add goes through ItemClickListener and remove through ItemSecondaryClickListener; both
        // get the same holder and dish pair.
        addView.setOnClickListener(ItemClickListener(this, item))
        removeView.setOnClickListener(ItemSecondaryClickListener(this, item))
        // As in the status row, the image comes from dishName and the name text from comment.
        imageView.loadImage(item.dishName)
        nameView.text = item.comment
        // Shows the bare count number, unlike the status row, which puts it into a string
        // template.
        countView.text = item.count.toString()
        priceView.text = item.price.format().toString()
    }
}
