/*
 * Reacts to expand progress by rotating the view's arrow to match, and shows the action text only
 * while the layout is EXPANDED. Every other state hides the action text with GONE, and a null
 * actionTextView is left untouched.
 */
package app.ui.tabs

import android.view.View
import veldalin.wallet.nambaone.uikit.expand.ExpandLinearLayout
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

class ExpandStateListener(
    private val expandView: VeldalinExpandView
) : Function2<Float, ExpandLinearLayout.State, Unit> {

    override fun invoke(progress: Float, state: ExpandLinearLayout.State) {
        VeldalinExpandView.rotateArrow(expandView, progress)
        expandView.actionTextView?.visibility =
            if (state == ExpandLinearLayout.State.EXPANDED) View.VISIBLE else View.GONE
    }
}
