/*
 * Presenter for the cafe screen that runs one cart-collecting coroutine while a view is attached.
 * Detaching clears the view and cancels that coroutine, and clearing the presenter empties the
 * in-memory cart gateway.
 */
package app.cafe.actions

import app.food.api.InMemoryFoodGateway
import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CafeInfoPresenter(
  val foodInteractor: FoodInteractor,
  val cafeId: String
) : BaseViewModel<CafeInfoType>(), ViewPresenter<CafeInfoType> {

    private var loadJob: Job? = null

    override fun attachView(view: CafeInfoType) {
        super.attachView(view)
        // Cancels any earlier collector so repeated attaches leave only one running.
        loadJob?.cancel()
        loadJob = launch { observeCart() }
    }

    override fun detachView() {
        view = null
        loadJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        (foodInteractor.localGateway as InMemoryFoodGateway).clear()
    }
}
