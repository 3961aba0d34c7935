/*
 * Shows a service as a title with an icon loaded with a placeholder, built from the item's
 * ServiceItemDetail, and clears the icon when recycled.
 */
package app.feed.ui

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.ServiceItemDetail
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class ServiceViewHolder(parent: ViewGroup, onItemClickListener: (LayoutItem) -> Unit) :
  ItemViewHolder<LayoutItem>(R.layout.item_main_feed_service, parent, onItemClickListener) {

  private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
  private val titleView = itemView.findViewById<TextView>(R.id.textView)

  /**
   * If the detail is not a ServiceItemDetail, nothing is bound and earlier content stays.
   */
  override fun bindItem(item: LayoutItem) {
    (item.detail as? ServiceItemDetail)?.let { itemDetail ->
      titleView.text = itemDetail.title
      imageView.loadImage(itemDetail.iconUrl, showPlaceholder = true)
    }
  }

  /**
   * Clearing on recycle keeps a reused holder from showing this service's icon.
   */
  override fun recycle() {
    imageView.clearImage()
  }
}
