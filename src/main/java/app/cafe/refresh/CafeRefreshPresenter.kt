package app.cafe.refresh

import androidx.lifecycle.ViewModel
import app.food.gateway.FoodInteractor

/**
 * View model of the food screen's first tab, registered by FoodModuleDefinition through
 * CafeRefreshPresenterDefinition; holds the food source the tab loads its categories from.
 */
class CafeRefreshPresenter(val foodInteractor: FoodInteractor) : ViewModel()
