/*
 * Turns a view click into an action callback by passing the view's tag, when it is a String, to
 * the holder's click listener.
 */
package app.feed.ui

import android.view.View
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class ActionClickHandler(
  private val clickCallbacks: MainFeedView.ActionsViewHolder
) : (View) -> Unit {

  override fun invoke(view: View) {
    val actionUrl = view.tag as? String
    actionUrl?.let {
      clickCallbacks.onItemClickListener?.invoke(actionUrl)
    }
  }
}
