/*
 * Shows one OnboardingScreen in the item_onboarding layout. The three views are looked up once,
 * when the holder is built, and each bind sets the logo and resolves the title and subtitle
 * strings through the item view's context.
 */
package app.onboarding

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R

internal class OnboardingHolder(parent: ViewGroup):
  ItemViewHolder<OnboardingScreen>(R.layout.item_onboarding, parent) {

  private val logoView: ImageView = itemView.findViewById(R.id.imageView)
  private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
  private val subtitleView: TextView = itemView.findViewById(R.id.subtitleTextView)

  override fun bindItem(item: OnboardingScreen) {
    logoView.setImageResource(item.logoResource)
    titleView.text = itemView.context.getString(item.titleResource)
    subtitleView.text = itemView.context.getString(item.subtitleResource)
  }
}
