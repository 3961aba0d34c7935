package app.onboarding

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.wallet.core.common.itemContext
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R

internal class OnboardingHolder(parent: ViewGroup):
  ItemViewHolder<OnboardingScreen>(R.layout.item_onboarding, parent) {

  private val logoView: ImageView = itemView.findViewById(R.id.imageView)
  private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
  private val subtitleView: TextView = itemView.findViewById(R.id.subtitleTextView)

  /**
   * Every field is rebound on each call, so a recycled holder never keeps a previous page's image
   * or text.
   */
  override fun bindItem(item: OnboardingScreen) {
    logoView.setImageResource(item.logoResource)
    titleView.text = itemContext.getString(item.titleResource)
    subtitleView.text = itemContext.getString(item.subtitleResource)
  }
}
