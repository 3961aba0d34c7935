/*
 * Shows each transaction type filter as a row with a title, a type-specific icon and a checkbox
 * whose state comes from a map held outside the row. The dialog assigns selectedStates and then
 * rebinds every row. onBindViewHolder does the base binding first and then sets the checkbox from
 * that map. The constructor's listener is handed to every row holder.
 */
package app.transaction.typefilter

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import veldalin.nambaone.wallet.domain.transaction.model.TypeFilter
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox

class TypeFilterAdapter(listener: (TypeFilter) -> Unit) : MultiTypeAdapter<TypeFilter>() {

    /**
     * Keyed by filter type. renderSelection stores the presenter's map here and then rebinds all
     * rows.
     */
    var selectedStates: Map<TransactionTypeFilter, Boolean> = emptyMap()

    init {
        registerHolder(TypeFilter::class.java) { parent ->
            TypeFilterViewHolder(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<TypeFilter>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is TypeFilterViewHolder) {
            // A type mapped to true gives state 2, and anything else gives 0, including a type
            // missing from the map. Rows never get the partial state 1, which only the header
            // checkbox receives.
            holder.checkBox.state = (
                if (selectedStates[items[position].type] == true) 2 else 0
            )
        }
    }

    inner class TypeFilterViewHolder(parent: ViewGroup, onItemSelected: (TypeFilter) -> Unit) :
        ItemViewHolder<TypeFilter>(R.layout.item_transaction_type, parent, onItemSelected) {

        val titleView = itemView.findViewById<TextView>(R.id.textView)
        val checkBox = itemView.findViewById<VeldalinCheckBox>(R.id.checkBox)
        val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)

        override fun bindItem(item: TypeFilter) {
            titleView.setText(item.titleRes)
            imageView.setPlaceholderResource(
                when (item.type) {
                    TransactionTypeFilter.TRANSFER_INCOME -> R.drawable.ic_receive
                    TransactionTypeFilter.TRANSFER_OUTGOING -> R.drawable.ic_transfer
                    TransactionTypeFilter.PAYMENT -> R.drawable.ic_qr_small
                    TransactionTypeFilter.TOPUP -> R.drawable.ic_topup
                    TransactionTypeFilter.WITHDRAW -> R.drawable.ic_withdraw
                    TransactionTypeFilter.CASHBACK -> kg.nambaway.client.R.drawable.ic_cashback
                    TransactionTypeFilter.CASHBACK_REFUND, TransactionTypeFilter.REFUND,
                    -> R.drawable.ic_refund
                },
                0,
            )
        }
    }
}
