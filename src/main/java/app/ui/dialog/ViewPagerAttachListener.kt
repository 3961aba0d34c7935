/*
 * Waits until the view is attached to a window, then adds the page listener to the pager. It
 * removes itself first, so the listener is added only once.
 */
package app.ui.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerAttachListener(
    private val view: View,
    private val viewPager: ViewPager,
    private val pageListener: PageChangeListener
): View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        viewPager.addOnPageChangeListener(pageListener)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
