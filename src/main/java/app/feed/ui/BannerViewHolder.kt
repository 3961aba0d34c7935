/*
 * Shows a banner item in the feed as a single image loaded with a placeholder, and clears that
 * image when the holder is recycled.
 */
package app.feed.ui

import android.view.ViewGroup
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.shared.model.BannerItemDetail
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class BannerViewHolder(parent: ViewGroup, onItemClickListener: (LayoutItem) -> Unit) :
  ItemViewHolder<LayoutItem>(R.layout.item_main_feed_banner, parent, onItemClickListener) {

  private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)

  /**
   * Items whose detail is not a BannerItemDetail bind nothing, so the image is left as it was.
   */
  override fun bindItem(item: LayoutItem) {
    (item.detail as? BannerItemDetail)?.let { itemDetail ->
      imageView.loadImage(itemDetail.imageUrl, showPlaceholder = true)
    }
  }

  /**
   * Drops the loaded image, so the holder starts empty before its next bind.
   */
  override fun recycle() {
    imageView.clearImage()
  }
}
