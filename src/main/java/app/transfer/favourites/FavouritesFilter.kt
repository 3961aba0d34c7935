/*
 * Filters favourites by a case-insensitive title match and passes the matching list to a callback.
 * A null or empty query returns the whole list.
 */
package app.transfer.favourites

import android.widget.Filter
import transfer.model.TransferFavourite

class FavouritesFilter(
    var favourites: List<TransferFavourite>,
    private val onResult: (List<TransferFavourite>) -> Unit,
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = if (constraint.isNullOrEmpty()) favourites else
            favourites.filter { it.title.contains(constraint.toString(), true) }
        val results = FilterResults()
        results.values = filteredList
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Android runs publishResults on the main thread, so onResult can update views directly.
        val filterList = results?.values as List<TransferFavourite>
        onResult(filterList)
    }
}
