/*
 * Holds the favourites list and pushes each change to the attached view. Each assignment to
 * favourites calls showItems with isFiltering false, while filter results call it with true. load
 * and remove replace the whole list with what the interactor returns.
 */
package app.spp.favourite.dialog

import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.spp.gateway2.SppInteractor
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.EmptyState
import ui.paging.LoadingState
import ui.paging.RetryState

class FavouriteServicePresenter(internal val interactor: SppInteractor) : BaseViewModel<FavouriteView>(), ViewPresenter<FavouriteView> {
    var favourites: List<SppFavourite> by Delegates.observable(arrayListOf()) { _, _, newValue ->
        view?.showItems(newValue, false)
        view?.showState(LoadingState)
    }
    /**
     * This copies the initial empty list, so the filter never sees later assignments unless it
     * is handed the list.
     */
    val filter: FavouriteFilter = FavouriteFilter(favourites.toMutableList()) { filteredItems ->
        view?.showItems(filteredItems, true)
        view?.showState(LoadingState)
    }

    suspend fun load(forceReload: Boolean) {
        // A forced reload shows EmptyState and any other load shows RetryState. An exception from
        // the interactor leaves favourites unchanged and propagates to the caller.
        view?.showState(if (forceReload) EmptyState else RetryState)
        favourites = interactor.loadFavourites(forceReload)
    }

    /**
     * Unlike load, failures are reported to the view rather than thrown, and the progress bar is
     * hidden in every case.
     */
    suspend fun remove(id: String) {
        try {
            view?.showLoading(true)
            favourites = interactor.popFavourite(id)
        } catch (e: Throwable) {
            view?.reportError(e)
        } finally {
            view?.showLoading(false)
        }
    }

    /** Removes the favourite with [id] in the presenter's scope. */
    fun removeFavourite(id: String) {
        launch { remove(id) }
    }
}
