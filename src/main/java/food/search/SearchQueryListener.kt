/*
 * Writes each query string into the SearchView's queryState, replacing its previous value.
 */
package food.search

import veldalin.wallet.nambaone.ui.food.view.SearchView

class SearchQueryListener(
    private val searchView: SearchView
) : (String) -> Unit {
    override fun invoke(query: String) {
        searchView.queryState.value = query
    }
}
