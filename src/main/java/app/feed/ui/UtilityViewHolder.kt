/*
 * Shows a utility item in the service row layout, with a title and a placeholder-backed icon from
 * its UtilityItemDetail, and clears the icon on recycle.
 */
package app.feed.ui

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.UtilityItemDetail
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class UtilityViewHolder(parent: ViewGroup, onItemClickListener: (LayoutItem) -> Unit) :
  ItemViewHolder<LayoutItem>(R.layout.item_main_feed_service, parent, onItemClickListener) {

  private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView).apply {
    // Resource id 0 removes the image view's background once, when the holder is built, so the
    // change holds for every utility row this holder later binds.
    setBackgroundResource(0)
  }
  private val titleView = itemView.findViewById<TextView>(R.id.textView)

  /**
   * A detail that is not a UtilityItemDetail leaves the title and icon unchanged.
   */
  override fun bindItem(item: LayoutItem) {
    (item.detail as? UtilityItemDetail)?.let { itemDetail ->
      titleView.text = itemDetail.title
      imageView.loadImage(itemDetail.iconUrl, showPlaceholder = true)
    }
  }

  override fun recycle() {
    imageView.clearImage()
  }
}
