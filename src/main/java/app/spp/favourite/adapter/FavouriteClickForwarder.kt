/*
 * Passes a tapped favourite to the view's current click listener, and does nothing while that
 * listener is null.
 */
package app.spp.favourite.adapter

import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView

class FavouriteClickForwarder(
    private val view: SppFavouriteView
) : (SppFavourite) -> Unit {
    override fun invoke(favourite: SppFavourite) {
        view.onFavouriteItemClickListener?.invoke(favourite)
    }
}
