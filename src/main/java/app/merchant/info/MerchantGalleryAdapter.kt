package app.merchant.info

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.alexvasilkov.gestures.views.GestureImageView
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.wallet.nambaone.R

class MerchantGalleryAdapter(
    val viewPager: ViewPager
) : com.alexvasilkov.gestures.commons.RecyclePagerAdapter<MerchantGalleryAdapter.PhotoPageHolder>() {

    var isLoaded: Boolean = false
    val photos = mutableListOf<MerchantPhoto>()

    /**
     * Reports zero pages until isLoaded is set, so the pager builds no full-screen pages before a
     * thumbnail is first tapped.
     */
    override fun getCount() = if (isLoaded) photos.size else 0

    override fun onCreateViewHolder(container: ViewGroup): PhotoPageHolder = PhotoPageHolder(container)

    /** Loads the page's photo into its zoomable image view. */
    override fun onBindViewHolder(holder: PhotoPageHolder, position: Int) {
        Glide.with(holder.imageView).load(photos[position].link).into(holder.imageView)
    }

    inner class PhotoPageHolder(parent: ViewGroup) :
        com.alexvasilkov.gestures.commons.RecyclePagerAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_full_screen, parent, false)) {

        val imageView: GestureImageView = itemView.findViewById(R.id.imageView)
        val progressBar: ProgressBar = itemView.findViewById(kg.nambaway.client.R.id.progressBar)

        init {
            // Hand the pager to the gesture controller so it can take over the pager's touches
            val controller = imageView.controller
            controller.enableScrollInViewPager(viewPager)
            // enableScrollInViewPager also sets the pager's own touch listener.
            // Without splitting, a multi-touch gesture goes to one page instead of being divided
            // between pager children.
            viewPager.isMotionEventSplittingEnabled = false

            val positionAnimator = imageView.positionAnimator
            val listener = ProgressListener(this)
            positionAnimator.addPositionUpdateListener(listener)
            // Adding also takes the listener off the animator's pending removals.
        }
    }
}
