/*
 * Relays a no-argument click to the card view's add-card listener, if one is set.
 */
package app.wallet.card

import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class AddCardClickHandler(val view: BankCardView) : () -> Unit {
    override fun invoke() {
        view.onAddCardClickListener?.invoke()
    }
}
