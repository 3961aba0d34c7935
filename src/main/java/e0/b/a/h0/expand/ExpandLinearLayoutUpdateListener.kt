/*
 * Passes each animation frame's value to the layout's expansion. The animator must produce Float
 * values, or the cast throws.
 */
package e0.b.a.h0.expand

import android.animation.ValueAnimator
import veldalin.wallet.nambaone.uikit.expand.ExpandLinearLayout

class ExpandLinearLayoutUpdateListener(private val layout: ExpandLinearLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        layout.setExpansion(value)
    }
}
