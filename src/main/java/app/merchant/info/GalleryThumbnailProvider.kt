/*
 * Maps a position to its thumbnail in the gallery list, which is the other end of the gesture
 * transition from GalleryImageProvider.
 */
package app.merchant.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class GalleryThumbnailProvider(
    val fragment: MerchantInfoFragment
) : com.alexvasilkov.gestures.transition.tracker.SimpleTracker() {
    override fun getViewAt(position: Int): View? {
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.galleryRecyclerView)

        // This needs the fragment's view; a position that isn't laid out, or that holds another
        // holder type, gives null.
        return when (val holder = recyclerView!!.findViewHolderForLayoutPosition(position)) {
            is PhotoViewHolder -> holder.itemView.findViewById<ImageWithPlaceholderView>(R.id.mediaThumbnailImageView)
            else -> null
        }
    }
}
