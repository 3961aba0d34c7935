/*
 * Callbacks the presenter uses to drive the screen: progress, list content with a filtering flag,
 * paging state and errors.
 */
package app.spp.favourite.dialog

import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import app.ui.focus.BaseView
import ui.paging.UiState

interface FavouriteView : BaseView {
    fun showLoading(isLoading: Boolean)

    fun showItems(items: List<SppFavourite>, isFiltering: Boolean)

    fun showState(state: UiState)

    fun reportError(e: Throwable)
}
