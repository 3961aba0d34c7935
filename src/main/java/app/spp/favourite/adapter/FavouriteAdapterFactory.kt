/*
 * Creates favourite view holders for a parent. It reads the callbacks' click listener again for
 * each new holder, not once when the factory is built.
 */
package app.spp.favourite.adapter

import android.view.ViewGroup
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView

class FavouriteAdapterFactory(
    private val callbacks: SppFavouriteView.FavouriteAdapter
) : (ViewGroup) -> FavouriteViewHolder {
    override fun invoke(parent: ViewGroup) = FavouriteViewHolder(parent, callbacks.onItemClickListener)
}
