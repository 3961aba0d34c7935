package app.transfer.recipients

import android.view.ViewGroup
import transfer.model.TransferFavourite
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.ui.transfer.view.TransferFavouritesView

/** Builds the rows of the favourites list; each row reports clicks to the adapter's listener. */
class FavouritesItemFactory(
    private val adapter: TransferFavouritesView.FavouritesAdapter
) : (ViewGroup) -> ItemViewHolder<TransferFavourite> {
    override fun invoke(parent: ViewGroup): ItemViewHolder<TransferFavourite> =
        TransferFavouriteViewHolder(parent, adapter.onItemClickListener)
}
