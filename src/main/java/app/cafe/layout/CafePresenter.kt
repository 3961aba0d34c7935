/*
 * Loads the cafe list for one category and pushes it to the view: a state before the fetch, then
 * the items into the CafeFragment adapter, then LoadingState. Any failure becomes ErrorState.
 */
package app.cafe.layout

import kotlinx.coroutines.launch
import app.food.gateway.FoodInteractor
import app.food.cafe.Cafe
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState

class CafePresenter(private val foodInteractor: FoodInteractor, private val categoryId: String) :
    BaseViewModel<CafeView>(), ViewPresenter<CafeView> {
    /**
     * Last loaded list, empty until the first fetch succeeds; SearchTextCollector filters this
     * list.
     */
    var items: List<Cafe> = listOf()

    fun loadData(showLoader: Boolean) {
        launch {
            try {
                view?.showState(if (showLoader) RetryState else EmptyState)

                items = foodInteractor.repository.getCafeList(categoryId, null)
                view?.let { (it as CafeFragment).adapter.showItems(items) }
                view?.showState(LoadingState)

            } catch (e: Throwable) {
                e.printStackTrace()
                view?.showState(ErrorState(e))
            }
        }
    }
}
