/*
 * Filters favourites by a case-insensitive substring match on their names and hands the matches to
 * the callback. Android's Filter runs performFiltering off the main thread and publishResults on
 * it.
 */
package app.spp.favourite.dialog

import android.widget.Filter
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite

class FavouriteFilter(var favourites: List<SppFavourite>, private val block: (List<SppFavourite>) -> Unit) : Filter() {
    override fun performFiltering(sequence: CharSequence?): FilterResults {
        // An empty or null query returns the current list unchanged. For example, the query "ta"
        // keeps a favourite named "Water".
        val result = if(sequence.isNullOrEmpty()) favourites else {
            val filteredResult = arrayListOf<SppFavourite>()
            for(item in favourites) {
                if (item.name.contains(sequence, true)) filteredResult.add(item)
            }
            filteredResult
        }
        var filterResult = FilterResults()
        filterResult.values = result
        return filterResult
    }

    override fun publishResults(sequence: CharSequence?, filterResult: FilterResults?) {
        block.invoke(filterResult?.values as List<SppFavourite>)
    }
}
