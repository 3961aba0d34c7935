/*
 * Waits until the view detaches from its window, then removes the page listener from the pager. It
 * unregisters itself, so this runs once.
 */
package app.ui.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerDetachListener(
    private val view: View,
    private val viewPager: ViewPager,
    private val pageListener: PageChangeListener
): View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        viewPager.removeOnPageChangeListener(pageListener)
    }
}
