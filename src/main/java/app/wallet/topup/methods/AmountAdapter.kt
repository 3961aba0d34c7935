/*
 * List adapter showing Amount items through AmountViewHolder, forwarding each item click to the
 * given callback.
 */
package app.wallet.topup.methods

import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.shared.model.Amount

class AmountAdapter(onItemClickListener: (Amount) -> Unit) : MultiTypeAdapter<Amount>() {
    init {
        Amount.ZERO
        registerHolder(Amount::class.java) { AmountViewHolder(it, onItemClickListener) }
    }
}
