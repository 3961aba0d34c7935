/*
 * Shows a list of bank cards in a RecyclerView, building each row through
 * BankCardViewHolderFactory and highlighting the logo of the row at selectedPosition.
 */
package app.wallet.list.footer

import androidx.recyclerview.widget.RecyclerView
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter

class BankCardAdapter(
    val onItemClick: (BankCard) -> Unit
) : MultiTypeAdapter<BankCard>() {

    /**
     * NO_POSITION highlights no row, because no bound position ever equals it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    init {
        registerHolder(BankCard::class.java, BankCardViewHolderFactory(this))
    }

    override fun onBindViewHolder(holder: ItemViewHolder<BankCard>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The selected flag is written on every bind, true or false, so a recycled holder never
        // keeps an old highlight.
        val isSelected = selectedPosition == position
        (holder as BankCardViewHolder).logoView.isSelected = isSelected
    }
}
