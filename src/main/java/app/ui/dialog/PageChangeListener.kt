package app.ui.dialog

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val callback: (position: Int) -> Unit) : ViewPager.i {

    override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun b(state: Int) = Unit
    /**
     * Only c reaches callback; a and b are deliberately no-ops.
     */
    override fun c(index: Int) {
        callback(index)
    }
}
