/*
 * Relays a click to the cashback view's action listener when one is set.
 */
package app.wallet.card

import veldalin.wallet.nambaone.ui.wallet.view.CashbackView

class CashbackActionClickHandler(val view: CashbackView) : () -> Unit {
    override fun invoke() {
        view.onActionClickListener?.invoke()
    }

}
