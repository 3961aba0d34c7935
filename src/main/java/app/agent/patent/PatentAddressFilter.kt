/*
 * Filters addresses for the search box by a case-insensitive substring match on name over
 * favourites, then hands the kept list to block.
 */
package app.agent.patent

import veldalin.nambaone.wallet.domain.agent.model.PatentAddress

class PatentAddressFilter(
        var favourites: List<PatentAddress>,
        private val block: (items: List<PatentAddress>) -> Unit
) : android.widget.Filter() {

    override fun performFiltering(prefix: CharSequence?): FilterResults {
        // Null or empty text keeps the whole list. For example, "ab" keeps "Abay" and "Kabul" but
        // not "Osh".
        val filteredList: List<PatentAddress> = if (prefix.isNullOrEmpty()) {
            favourites
        } else {
            favourites.filter {
                it.name.contains(prefix, true)
            }
        }
        val results = FilterResults()
        results.values = filteredList
        return results // filter results
    }

    /**
     * Android calls publishResults on the UI thread after performFiltering, so block may update
     * views.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        block.invoke(results?.values as List<PatentAddress>)
    }
}
