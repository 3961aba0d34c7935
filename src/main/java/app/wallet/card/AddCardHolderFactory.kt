/*
 * Builds an add-card holder for a parent view group, passing in the adapter's add click listener
 * as it stands when each holder is built.
 */
package app.wallet.card

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class AddCardHolderFactory(val state: BankCardView.CardAdapter) : (ViewGroup) -> AddCardViewHolder {
    override fun invoke(parent: ViewGroup): AddCardViewHolder {
        return AddCardViewHolder(parent, state.onAddClickListener)
    }
}
