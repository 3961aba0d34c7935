/*
 * Forwards ViewPager page events to PreviewActivity: any scroll sets its pageScrolled flag once,
 * and selecting a page makes the mediaItems entry at that position current and refreshes the
 * selection, so mediaItems must be in pager order.
 */
package app.ui.picker.preview

import androidx.viewpager.widget.ViewPager
import veldalin.wallet.nambaone.uikit.picker.preview.PreviewActivity

internal class PreviewPageListener(private val activity: PreviewActivity,) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!activity.pageScrolled) {
            activity.pageScrolled = true
        }
    }

    override fun onPageSelected(position: Int) {
        activity.currentItem = activity.mediaItems[position]
        activity.updateSelection()
    }
}
