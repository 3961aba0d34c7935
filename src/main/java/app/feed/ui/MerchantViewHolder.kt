/*
 * Shows a merchant row with its logo image above a title and a subtitle, all taken from the item's
 * MerchantItemDetail.
 */
package app.feed.ui

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.MerchantItemDetail
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class MerchantViewHolder(parent: ViewGroup, onItemClickListener: (LayoutItem) -> Unit) :
  ItemViewHolder<LayoutItem>(R.layout.item_main_feed_merchant, parent, onItemClickListener) {

  private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
  private val topTextView = itemView.findViewById<TextView>(R.id.topTextView)
  private val bottomTextView = itemView.findViewById<TextView>(R.id.bottomTextView)

  /**
   * Items with any other detail type bind nothing, so the image and both text views keep whatever
   * this reused holder showed before.
   */
  override fun bindItem(item: LayoutItem) {
    (item.detail as? MerchantItemDetail)?.let { itemDetail ->
      imageView.loadImage(itemDetail.logoUrl)
      topTextView.text = itemDetail.title
      bottomTextView.text = itemDetail.subtitle
    }
  }
}
