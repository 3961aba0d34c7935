/*
 * Passes ViewPager page selection to a single callback, along with the selected index, and ignores
 * all scroll events.
 */
package app.ui.dialog

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val callback: (position: Int) -> Unit) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageSelected(index: Int) {
        callback(index)
    }
}
