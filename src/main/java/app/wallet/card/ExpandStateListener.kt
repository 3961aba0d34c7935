/*
 * Ties the card section's expand progress to its header, turning the title arrow by the progress
 * and fading the action icon with it.
 */
package app.wallet.card

import android.view.View
import android.widget.ImageView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.uikit.expand.ExpandableLayout
import veldalin.wallet.nambaone.uikit.widget.ExpandHeaderView

class ExpandStateListener(val view: BankCardView) : (Float, ExpandableLayout.State) -> Unit {
    override fun invoke(progress: Float, state: ExpandableLayout.State) {
        view.findViewById<ExpandHeaderView>(R.id.titleView).setArrowRotation(progress)
        view.findViewById<ImageView>(R.id.actionView).setAlpha(progress)
        // The icon shows in any state except COLLAPSED, and only when the adapter has items. For
        // example, a non-collapsed state at progress 0.5 with cards present gives a visible icon
        // at half alpha.
        view.findViewById<ImageView>(R.id.actionView).visibility = if (state != ExpandableLayout.State.COLLAPSED && view.cardAdapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
