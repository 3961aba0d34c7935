package app.transfer.recipients

import android.view.ViewGroup
import transfer.model.TransferFavourite
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.ui.transfer.view.TransferContactsView

/** Builds the recipient rows of the contacts block; each row reports clicks to the adapter's listener. */
class ContactsItemFactory(
    private val adapter: TransferContactsView.ContactsAdapter
) : (ViewGroup) -> ItemViewHolder<TransferFavourite> {
    override fun invoke(parent: ViewGroup): ItemViewHolder<TransferFavourite> =
        TransferFavouriteViewHolder(parent, adapter.onItemClickListener)
}
