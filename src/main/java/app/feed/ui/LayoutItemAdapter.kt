/*
 * Feeds LayoutItems into a RecyclerView, creating one holder kind per LayoutItemType and routing
 * each holder's click to the matching listener callback. It keeps two lists: allItems holds the
 * full set given to setItems, and displayedItems is what the list shows and what LayoutItemFilter
 * replaces. The view type is the enum ordinal, so getItemViewType and onCreateViewHolder depend on
 * the same LayoutItemType order.
 */
package app.feed.ui

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemType

class LayoutItemAdapter(
  private val listener: LayoutItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

  val displayedItems = mutableListOf<LayoutItem>()
  /**
   * The unfiltered source that the filter searches; only setItems changes it.
   */
  val allItems = mutableListOf<LayoutItem>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (LayoutItemType.values()[viewType]) {
      // A null callback on the listener turns that click into a no-op.
      LayoutItemType.BANNER -> BannerViewHolder(parent) { listener.onBannerItemClickListener?.invoke(it) }
      LayoutItemType.MERCHANT -> MerchantViewHolder(parent) { listener.onMerchantItemClickListener?.invoke(it) }
      LayoutItemType.SERVICE -> ServiceViewHolder(parent) { listener.onServiceItemClickListener?.invoke(it) }
      LayoutItemType.MERCHANT_TAG -> MerchantTagViewHolder(parent) { listener.onMerchantTagItemClickListener?.invoke(it) }
      LayoutItemType.UTILITY -> UtilityViewHolder(parent) { listener.onUtilityItemClickListener?.invoke(it) }
      else -> {
        // Any LayoutItemType without a holder here fails when its row is created.
        throw IllegalArgumentException("viewType: $viewType is not handled")
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ItemViewHolder<LayoutItem>).bindWithClick(displayedItems[position])
  }

  override fun getItemViewType(position: Int): Int {
    return displayedItems[position].type.ordinal
  }

  override fun getItemCount(): Int {
    return displayedItems.size
  }

  fun setItems(items: List<LayoutItem>) {
    allItems.clear()
    allItems.addAll(items)

    displayedItems.clear()
    displayedItems.addAll(items)

    notifyDataSetChanged()
  }

  override fun getFilter(): Filter {
    return LayoutItemFilter(this)
  }
}
