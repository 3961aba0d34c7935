/*
 * Builds a cashback row holder for a parent group, and gives every holder the same click listener.
 */
package app.wallet.card

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.transaction.model.Transaction

class TransactionHolderFactory(val itemClickListener: (Transaction) -> Unit) :
    (ViewGroup) -> CashbackItemHolder {

    override fun invoke(itemHost: ViewGroup) =
        CashbackItemHolder(itemHost, itemClickListener)
}
