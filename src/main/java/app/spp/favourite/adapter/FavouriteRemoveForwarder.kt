/*
 * Turns a click on the swipe delete button into the view's remove callback, passing the position
 * and the id of the adapter item there.
 */
package app.spp.favourite.adapter

import app.ui.tabs.SwipeButtonsActions
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView

class FavouriteRemoveForwarder(private val view: SppFavouriteView) : SwipeButtonsActions() {
    override fun onButtonClicked(position: Int) {
        // Because of the safe call, the item lookup runs only when a remove callback is set.
        view.onRemoveItemCallback?.invoke(position, view.adapter.items[position].id)
    }
}
