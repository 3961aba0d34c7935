/*
 * Ignores the clicked view and calls the title view's balance click listener, if one is set.
 */
package app.wallet.card

import android.view.View
import veldalin.wallet.nambaone.ui.wallet.view.TitleView

class BalanceClickHandler(val titleView: TitleView) : (View) -> Unit {
    override fun invoke(itemView: View) {
        titleView.onBalanceClickListener?.invoke()
    }
}
