/*
 * Shows a row of dot images, one per page, drawing the dot at the selected index filled and every
 * other dot empty. setPageCount rebuilds the horizontal container, reusing earlier dot views by
 * position and inflating extra ones. selectPage repaints every dot in the current list. The dots
 * list and the container's children match once setPageCount returns, and selectPage is what sets
 * the filled and empty drawables on the dots.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics.viewDpToPx
import veldalin.wallet.nambaone.R

class PageIndicator : RelativeLayout {

    /**
     * The same two drawable instances are shared by every dot view.
     */
    private var emptyDotDrawable = context.getDrawable(R.drawable.pin_code_dot_empty)
    private var fullDotDrawable = context.getDrawable(R.drawable.pin_code_dot_full)

    private val dots = mutableListOf<ImageView>()
    private var dotContainer: LinearLayout = LinearLayout(context)

    private var pageCount: Int = 0

    private var currentPage = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        dotContainer.orientation = LinearLayout.HORIZONTAL
        dotContainer.gravity = Gravity.CENTER_HORIZONTAL
        dotContainer.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        addView(dotContainer)
    }

    /**
     * A page outside 0 until dots.size (for example 5 with five dots) leaves every dot empty; the
     * value is still stored and returned unchanged.
     */
    fun selectPage(page: Int): Int {
        currentPage = page

        (0..dots.size - 1).forEach {
            dots[it].setImageDrawable(
                if (page == it) fullDotDrawable else emptyDotDrawable
            )
        }
        return currentPage
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Detaching first lets reused dots be added again, because adding a view that still has a
        // parent throws.
        dotContainer.removeAllViews()
        val newDotViews = mutableListOf<ImageView>()
        // A count of zero or less leaves the container empty and the list cleared.
        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                val dotView =
                    if (i < dots.size) {
                        dots[i]
                    } else {
                        // Passing the container without attaching gives the root
                        // LinearLayout.LayoutParams, which the cast below depends on.
                        inflater.inflate(
                            R.layout.pin_code_dot_view,
                            dotContainer,
                            false
                        ) as ImageView
                    }

                val params = dotView.layoutParams as LinearLayout.LayoutParams
                params.width = viewDpToPx(8)
                params.height = viewDpToPx(8)
                params.setMargins(8,8,8 , 8)
                dotView.layoutParams = params
                dotContainer.addView(dotView)
                newDotViews += dotView
            }
        }

        // The list is replaced only after the loop, because the loop reads the old entries by
        // index.
        dots.clear()
        dots.addAll(newDotViews)
    }
}
