package app.feed.ui

import kotlinx.coroutines.delay
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

suspend fun searchFilter(
    holder: MainFeedView.CardsViewHolder, query: String
) {
    // Waits 500 ms first, so a call cancelled in that window never filters.
    delay(500)
    LayoutItemFilter(holder.adapter).filter(query)
}
