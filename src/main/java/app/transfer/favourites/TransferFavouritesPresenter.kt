/*
 * Keeps the favourites list and loads or deletes entries through the transfer interactor in
 * coroutines, reporting any exception to the view. Each assignment to favourites shows the list as
 * unfiltered, while the filter's callback shows its results as filtered.
 */
package app.transfer.favourites

import app.analytics.showFragmentToast
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import transfer.interactor.TransferInteractor
import transfer.model.TransferFavourite
import kotlin.properties.Delegates

class TransferFavouritesPresenter(private val transferInteractor: TransferInteractor) :
    BaseViewModel<FavouritesView>(), ViewPresenter<FavouritesView> {

    /**
     * Only load assigns this, because the setter is private; the fragment reads it to seed the
     * filter before each query.
     */
    var favourites: List<TransferFavourite> by Delegates.observable(initialValue = arrayListOf()) { _, _, newValue ->
        view?.showItems(newValue, false)
    }
        private set

    val filter: FavouritesFilter =
        FavouritesFilter(favourites.toMutableList(), onResult = { items ->
            view?.showItems(items, true)
        })

    fun deleteFavourite(number: PhoneNumber) {
        launch {
            try {
                view?.showLoading(true)
                withContext(Dispatchers.IO) {
                    transferInteractor.removeTransferFavourite(number)
                }
                // load launches its own coroutine and returns at once, so the loader is hidden and
                // the toast shown before the reload ends; that reload then shows the loader again.
                load(true)
                view?.showLoading(false)
                (view as TransferFavouritesFragment?)?.showFragmentToast(
                    R.string.transfer_remove_favourite_success
                )
            } catch (ex: Exception) {
                view?.reportError(ex)
            }
        }
    }

    fun load(invalidate: Boolean) {
        launch {
            try {
                view?.showLoading(true)
                favourites =
                    transferInteractor.getOrLoadTransferFavourites(invalidate)
                delay(100)
                view?.showLoading(false)
            } catch (ex: Exception) {
                view?.reportError(ex)
            }
        }
    }
}
