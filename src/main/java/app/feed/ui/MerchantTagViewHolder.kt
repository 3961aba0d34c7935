/*
 * Shows a merchant tag as an image with an item-given background color and a title with an
 * optional text color. Color strings go through Color.parseColor; a string that fails is logged
 * and yields 0. The image is cleared when the holder is recycled.
 */
package app.feed.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import app.ui.util.getThemeColor
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.MerchantTagItemDetail
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import timber.log.Timber

class MerchantTagViewHolder(parent: ViewGroup, onItemClickListener: (LayoutItem) -> Unit) :
  ItemViewHolder<LayoutItem>(R.layout.item_main_feed_merchant_tag, parent, onItemClickListener) {

  private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
  private val titleView = itemView.findViewById<TextView>(R.id.textView)

  override fun bindItem(item: LayoutItem) {
    (item.detail as? MerchantTagItemDetail)?.let { itemDetail ->

      imageView.loadImage(itemDetail.imageUrl)

      // A missing or unparsable background yields 0, which is fully transparent; "#FF0000" gives
      // opaque red.
      val backgroundColor = itemDetail.backgroundColor?.let {
        runCatching { Color.parseColor(it) }
          .onFailure { e -> Timber.e(e) }
          .getOrDefault(0)
      } ?: 0
      imageView.setBackgroundColor(backgroundColor)

      titleView.text = itemDetail.title
      // With no title color, the theme's colorHighEmphasisOnPrimary is used. A string that fails
      // to parse is logged and yields 0 instead.
      val titleColor: Int = itemDetail.titleColor?.let {
        runCatching { Color.parseColor(it) }
          .onFailure { e -> Timber.e(e) }
          .getOrDefault(0)
      } ?: itemView.getThemeColor(R.attr.colorHighEmphasisOnPrimary)
      titleView.setTextColor(titleColor)
    }
  }

  override fun recycle() {
    imageView.clearImage()
  }
}
