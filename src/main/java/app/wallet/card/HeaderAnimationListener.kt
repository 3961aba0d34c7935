/*
 * On each animation frame, stores the animated value as the header's current scroll, which must be
 * an Int or the cast fails. It then repositions the buttons and relays out the header, in that
 * order, so both use the new scroll.
 */
package app.wallet.card

import android.animation.ValueAnimator
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class HeaderAnimationListener(val header: WalletHeaderView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val state = header.headerState
        state.currentScroll = animator.animatedValue as Int
        header.headerState.updateButtonsPosition()
        header.updateHeaderLayout()
    }
}
