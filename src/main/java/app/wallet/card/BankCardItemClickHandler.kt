/*
 * Unwraps a clicked card item and passes its bank card to the view's card click listener, if one
 * is set.
 */
package app.wallet.card

import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class BankCardItemClickHandler(val view: BankCardView) : (BankCardItem) -> Unit {
    override fun invoke(item: BankCardItem) {
        view.onCardItemClickListener?.invoke(item.card)
    }

}
