/*
 * Adds a 16 dp bottom gap under each feed row except action page layouts, finding each row's
 * layout in the feed view's adapter by its position.
 */
package app.feed.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.viewDpToPx
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class FeedItemDecoration(private val feedView: MainFeedView) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val itemPosition = parent.getChildAdapterPosition(view)
    // getOrNull returns null for NO_POSITION (-1) or an index past the end, so such rows still get
    // the gap.
    val pageLayout = feedView.adapter.items.getOrNull(itemPosition)
    if (pageLayout is PageLayout.ActionPageLayout) {
      // Action rows get no added offset, so outRect keeps the zero values RecyclerView passes in.
      return
    }
    outRect.bottom = feedView.viewDpToPx(16)
  }
}
