package app.merchant.info

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.alexvasilkov.gestures.views.GestureImageView
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.wallet.nambaone.R

class MerchantGalleryAdapter(
    val viewPager: ViewPager
) : v.b.a.p.c<MerchantGalleryAdapter.PhotoPageHolder>() {

    var isLoaded: Boolean = false
    val photos = mutableListOf<MerchantPhoto>()

    /**
     * Reports zero pages until isLoaded is set, so the pager builds no full-screen pages before a
     * thumbnail is first tapped.
     */
    override fun getCount() = if (isLoaded) photos.size else 0

    inner class PhotoPageHolder(parent: ViewGroup) :
        v.b.a.p.b(LayoutInflater.from(parent.context).inflate(R.layout.item_full_screen, parent, false)) {

        val imageView: GestureImageView = a.findViewById(R.id.imageView)
        val progressBar: ProgressBar = a.findViewById(kg.nambaway.client.R.id.progressBar)

        init {
            // Hand the pager to the gesture controller so it can take over the pager's touches
            val controller = imageView.controller
            controller.Q = viewPager
            viewPager.setOnTouchListener(v.b.a.g.a0)
            // Without splitting, a multi-touch gesture goes to one page instead of being divided
            // between pager children.
            viewPager.isMotionEventSplittingEnabled = false

            val positionAnimator = imageView.positionAnimator
            val listener = FullScreenPositionListener(this)
            positionAnimator.a.add(listener)
            positionAnimator.b.remove(listener)
        }
    }
}
