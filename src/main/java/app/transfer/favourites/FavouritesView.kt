/*
 * Screen contract: toggle a loading indicator and show favourites, flagging filtered results.
 */
package app.transfer.favourites

import app.ui.focus.BaseView
import transfer.model.TransferFavourite

interface FavouritesView : BaseView {

    fun showLoading(isLoading: Boolean)

    fun showItems(items: List<TransferFavourite>, isFiltered: Boolean)
}
