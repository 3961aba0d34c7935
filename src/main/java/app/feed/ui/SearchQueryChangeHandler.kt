package app.feed.ui

import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

/**
 * Reacts to each change of the search text. It updates the clear icon and restarts the delayed
 * filter job on the holder's coroutine scope.
 */
class SearchQueryChangeHandler(private val holder: MainFeedView.CardsViewHolder) :
    Function1<String, Unit> {
    override operator fun invoke(query: String) {
        // The ic_delete drawable goes in the end (right) slot only while there is text; an empty
        // query removes it.
        holder.searchEditText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (query.isEmpty()) 0 else R.drawable.ic_delete, 0
        )
        // Cancelling first means only the latest query filters; typing "a" then "ab" within 500 ms
        // filters only "ab".
        holder.coroutineJob?.cancel()
        holder.coroutineJob = holder.launch {
            searchFilter(holder, query)
        }
    }
}
