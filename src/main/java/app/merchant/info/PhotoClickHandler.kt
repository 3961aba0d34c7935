/*
 * On a thumbnail tap, the first tap switches the full-screen pager from zero pages to all photos,
 * and each tap then opens the carousel at the tapped position.
 */
package app.merchant.info

import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto

class PhotoClickHandler(
  val fragment: MerchantInfoFragment
) : (MerchantPhoto, Int) -> Unit {

  override fun invoke(p1: MerchantPhoto, position: Int) {
    fragment.pagerAdapter.apply {
      if (!isLoaded) {
        isLoaded = true
        notifyDataSetChanged()
      }
    }

    fragment.carouselController.enter(position, true)
  }
}
