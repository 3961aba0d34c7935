/*
 * Filters the adapter's items by a text query and swaps the displayed list. performFiltering
 * builds the result from allItems. publishResults diffs that result against displayedItems,
 * dispatches the changes to the adapter, and then copies the result into displayedItems.
 */
package app.feed.ui

import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemType
import veldalin.nambaone.wallet.domain.shared.model.MerchantTagItemDetail

class LayoutItemFilter(private val adapter: LayoutItemAdapter) : Filter() {

  override fun performFiltering(constraint: CharSequence?): FilterResults {
    val filteredItems = mutableListOf<LayoutItem>()
    var resultItems: List<LayoutItem> = filteredItems

    if (constraint == null || constraint.isEmpty()) {
      // Without a query the full item list itself is published
      resultItems = adapter.allItems
    } else {
      // The query ignores case and outer spaces: "  Cafe " becomes "cafe".
      val filterQuery = constraint.toString().lowercase().trim()
      for (item in adapter.allItems) {
        // Only merchant-tag items can match. A non-empty query drops every other type.
        when (item.type) {
          LayoutItemType.MERCHANT_TAG -> {
            (item.detail as? MerchantTagItemDetail)?.let { detail ->
              val value = detail.title.lowercase().trim().replace("\n", " ")
              // Titles are lowercased, trimmed and have line breaks turned into spaces, so "coffee
              // shop" matches the title "Coffee\nShop".
              if (value.contains(filterQuery)) {
                filteredItems.add(item)
              }
            }
          }
          else -> Unit
        }
      }
    }

    val filterResults = FilterResults()
    filterResults.values = resultItems
    return filterResults
  }

  @Suppress("UNCHECKED_CAST")
  override fun publishResults(constraint: CharSequence?, results: FilterResults) {
    val filterList = results.values as List<LayoutItem>

    // The diff is taken against the rows shown now, so it must run before displayedItems is
    // overwritten below.
    val diffCallback = LayoutItemDiffCallback(adapter.displayedItems, filterList)

    DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(adapter)

    // displayedItems stays the same list object; only its contents are replaced, so allItems
    // itself is never altered here.
    adapter.displayedItems.clear()
    adapter.displayedItems.addAll(filterList)
  }
}
