/*
 * Creates a cards view holder inside the given parent, wired to the shared layout item click
 * listener.
 */
package app.feed.ui

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class MerchantViewFactory(
  private val listener: LayoutItemClickListener
) : (ViewGroup) -> Any {
  override fun invoke(parent: ViewGroup): Any {
    return MainFeedView.CardsViewHolder(parent, listener)
  }
}
