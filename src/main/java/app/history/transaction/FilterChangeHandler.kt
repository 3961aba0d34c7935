/*
 * Passes only the chosen filter item's type on to the fragment presenter's onFilterChanged.
 */
package app.history.transaction

class FilterChangeHandler(
    private val fragment: HistoryFragment
) : (FilterItem) -> Unit {

    override fun invoke(filter: FilterItem) {
        fragment.presenter.onFilterChanged(filter.type)
    }
}
