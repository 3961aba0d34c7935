/*
 * Passes a clicked transaction to the cashback view's item click listener, and does nothing while
 * that listener is null.
 */
package app.wallet.card

import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.ui.wallet.view.CashbackView

class CashbackClickHandler(val cashbackView: CashbackView) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        cashbackView.onCashBackItemClickListener?.invoke(transaction)
    }
}
