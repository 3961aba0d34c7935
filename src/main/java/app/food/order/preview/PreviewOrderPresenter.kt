package app.food.order.preview

import app.food.api.InMemoryFoodGateway
import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * attach throws ClassCastException unless the view is a PreviewOrderFragment and the gateway an
 * InMemoryFoodGateway.
 */
class PreviewOrderPresenter(
    val foodInteractor: FoodInteractor,
    val cafeId: String
) : BaseViewModel<PreviewOrderContract>(), ViewPresenter<PreviewOrderContract> {

    // Set after a failed attempt; the next attempt then skips the item change and only re-sends the cart
    var decreasing = false
    /**
     * Same retry rule as decreasing, for IncreaseItemJob and DeleteItemJob.
     */
    var increasing = false
    var deleting = false

    var loadJob: Job? = null
    var updateJob: Job? = null
    var observeJob: Job? = null
    /** Running increase and decrease of a cart line, kept so the next tap can cancel it. */
    @JvmField
    var increaseJob: Job? = null
    @JvmField
    var decreaseJob: Job? = null

    override fun attachView(view: PreviewOrderContract) {
        super.attachView(view)
        val items = foodInteractor.getCartItems()
        (view as PreviewOrderFragment).showItems(items)

        launch { observeOrder(view) }
        launch {
            val itemsFlow = (foodInteractor.gateway as InMemoryFoodGateway).cartItems.asStateFlow()
            // A StateFlow hands its current value to a new collector, so the cart already shown
            // arrives again; collect runs until cancelled.
            itemsFlow.collect(OrderItemsCollector(view))
        }
    }

    override fun onCleared() {
        super.onCleared()
        observeJob?.cancel()
        loadJob?.cancel()
        updateJob?.cancel()
    }
}
