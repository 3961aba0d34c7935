/*
 * Passes each animator frame to the layout's expansion. The animated value must be a Float, or the
 * cast throws.
 */
package e0.b.a.h0.expand

import android.animation.ValueAnimator
import veldalin.wallet.nambaone.uikit.expand.ExpandableLayout

class ExpandableLayoutUpdateListener(private val layout: ExpandableLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        layout.setExpansion(value)
    }
}
