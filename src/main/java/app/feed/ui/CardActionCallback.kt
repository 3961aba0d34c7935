/*
 * Runs a card layout's title-button action. If the button and its URL are present, the URL goes to
 * the card holder's action click listener; otherwise nothing happens.
 */
package app.feed.ui

import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class CardActionCallback(
  private val layout: PageLayout.CardPageLayout,
  private val feedView: MainFeedView.CardsViewHolder
) : () -> Unit {

  override fun invoke() {
    layout.detail.titleButton?.url?.let { url -> feedView.onItemClickListener.onActionItemClickListener?.invoke(url) }
  }
}
