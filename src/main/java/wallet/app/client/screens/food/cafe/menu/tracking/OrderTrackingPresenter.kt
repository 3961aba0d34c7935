package wallet.app.client.screens.food.cafe.menu.tracking

import androidx.lifecycle.ViewModel
import app.food.gateway.FoodInteractor

/**
 * Presenter of the tracking screen of one food order (built by OrderTrackingViewModelDefinition
 * with the order id and the cafe id).
 */
class OrderTrackingPresenter(
    val foodInteractor: FoodInteractor,
    val orderId: String,
    val cafeId: String
) : ViewModel()
