/*
 * Groups optional click callbacks for each feed item kind. A null callback leaves that kind's
 * clicks unhandled, and action clicks carry a URL string.
 */
package app.feed.ui

import veldalin.nambaone.wallet.domain.shared.model.LayoutItem

interface LayoutItemClickListener {
  val onBannerItemClickListener: ((LayoutItem) -> Unit)?
  val onMerchantItemClickListener: ((LayoutItem) -> Unit)?
  val onServiceItemClickListener: ((LayoutItem) -> Unit)?
  val onMerchantTagItemClickListener: ((LayoutItem) -> Unit)?
  val onUtilityItemClickListener: ((LayoutItem) -> Unit)?
  val onActionItemClickListener: ((String) -> Unit)?
}
