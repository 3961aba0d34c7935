/*
 * Creates a banners view holder inside the given parent, wired to the shared layout item click
 * listener.
 */
package app.feed.ui

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class CardViewFactory(
  private val listener: LayoutItemClickListener
) : (ViewGroup) -> Any {
  override fun invoke(parent: ViewGroup): Any {
    return MainFeedView.BannersViewHolder(parent, listener)
  }
}
