/*
 * Asks for the next page when scrolling nears the end of a linear list, then sends no further
 * requests until the item count grows. The loading flag and previous total carry over between
 * scroll events on one list.
 */
package ui.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val loadNextPage: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var loading = false
    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // A list reset to fewer items starts the paging state again.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            loading = false
        }

        // When every item fits on screen, no page is requested.
        if (totalItemCount == visibleItemCount) return

        // A larger count means the requested page has arrived.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        val visibleThreshold = 10

        // Example: with 50 items, 8 visible and the first visible at 32, 42 <= 42, so the next
        // page is requested.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            loadNextPage.invoke()

            loading = true
        }
    }
}
