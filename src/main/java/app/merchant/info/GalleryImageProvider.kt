package app.merchant.info

import android.view.View
import com.alexvasilkov.gestures.views.GestureImageView
import veldalin.wallet.nambaone.R

class GalleryImageProvider(
  val fragment: MerchantInfoFragment
) : v.b.a.r.f.a() {

  /**
   * Returns null when the adapter holds nothing at this position or the page has no imageView.
   */
  override fun b(position: Int): View? {
    return fragment.pagerAdapter.let { adapter ->
      val view = adapter.b.get(position)?.a

      view?.findViewById<GestureImageView>(R.id.imageView)
    }
  }
}
