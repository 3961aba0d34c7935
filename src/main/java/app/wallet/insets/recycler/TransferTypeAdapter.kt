/*
 * Registers TransferTypeViewHolder for TransferType items, giving every row the same click
 * callback.
 */
package app.wallet.insets.recycler

import ui.list.MultiTypeAdapter

class TransferTypeAdapter(onItemClickListener: (TransferType) -> Unit) :
    MultiTypeAdapter<TransferType>() {

    init {
        registerHolder(TransferType::class.java) { parent ->
            TransferTypeViewHolder(parent, onItemClickListener)
        }
    }
}
