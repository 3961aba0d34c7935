/*
 * Tracker for the gesture transition: for a pager position it returns that page's zoomable
 * GestureImageView, or null when the full-screen pager has no holder for it.
 */
package app.merchant.info

import android.view.View
import com.alexvasilkov.gestures.views.GestureImageView
import veldalin.wallet.nambaone.R

class GalleryImageProvider(
  val fragment: MerchantInfoFragment
) : com.alexvasilkov.gestures.transition.tracker.SimpleTracker() {

  override fun getViewAt(position: Int): View? {
    return fragment.pagerAdapter.let { adapter ->
      val view = adapter.getViewHolder(position)?.itemView

      view?.findViewById<GestureImageView>(R.id.imageView)
    }
  }
}
