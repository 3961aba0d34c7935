/*
 * Builds an actions view holder for the given parent and hands it the action-item callback from
 * the listener.
 */
package app.feed.ui

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class ActionViewFactory(
  private val listener: LayoutItemClickListener
) : (ViewGroup) -> Any {
  override fun invoke(parent: ViewGroup): Any {
    return MainFeedView.ActionsViewHolder(parent, listener.onActionItemClickListener)
  }
}
