/*
 * Builds a bank card holder for a parent view group, passing in the adapter's item click listener
 * as it stands when each holder is built.
 */
package app.wallet.card

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class BankCardHolderFactory(val state: BankCardView.CardAdapter) : (ViewGroup) -> BankCardViewHolder {
    override fun invoke(parent: ViewGroup): BankCardViewHolder {
        return BankCardViewHolder(parent, state.onItemClickListener)
    }
}
