/*
 * Runs once, after the bottom container's first layout, to size the bottom sheet and place the
 * location button. For a supported address it collapses the sheet, gives the full parent layout a
 * bottom margin equal to the button bar's height, sets the peek height and anchors the button to
 * the shadow. Otherwise it anchors the button to the warning text and expands the sheet. In both
 * cases the button is then shown.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kg.nambaway.client.R

internal class MainFragmentBottomContainerLayoutListener(val layout: ConstraintLayout, private val fragment: MainFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener removes itself first, so this sizing does not run again on later layout
        // passes.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (fragment.addressIsSupported) {
            fragment.behaviorContent?.state = BottomSheetBehavior.STATE_COLLAPSED
            (fragment.view?.findViewById<MotionLayout>(R.id.layout_parent_full)!!.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, fragment.view?.findViewById<LinearLayout>(R.id.button_container)!!.measuredHeight)
                fragment.view?.findViewById<MotionLayout>(R.id.layout_parent_full)!!.layoutParams = this
            }
        }

        (fragment.view?.findViewById<FloatingActionButton>(R.id.btn_location)!!
                .layoutParams as CoordinatorLayout.LayoutParams).apply {
            if (fragment.addressIsSupported) {
                if (fragment.behaviorContent != null) {
                    // The peek height reaches down to the tariff list's bottom, plus the button
                    // bar and a small gap; for example, a bottom of 400 px, a bar of 120 px and a
                    // space of 8 px give 528 px.
                    fragment.behaviorContent?.peekHeight = fragment.view?.findViewById<RecyclerView>(R.id.rv_tariff)!!.bottom + fragment.view?.findViewById<LinearLayout>(R.id.button_container)!!.measuredHeight + fragment.resources.getDimensionPixelSize(R.dimen.space_small_ms)
                }
                anchorId = R.id.shadow
            } else {
                anchorId = R.id.tv_big_warning

                fragment.behaviorContent?.let { behavior ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            fragment.view?.findViewById<FloatingActionButton>(R.id.btn_location)!!.layoutParams = this
        }

        fragment.view?.findViewById<FloatingActionButton>(R.id.btn_location)!!.show()
    }
}
