package app.di.modules

import app.cafe.actions.CafeInfoPresenter
import app.food.dishinfo.DishInfoPresenter
import app.cafe.layout.CafePresenter
import app.cafe.menu.OrderFoodHistoryPresenter
import app.cafe.menu.dialog.OrderTrackingPresenter
import app.ui.home.insets.SearchAddressPresenter
import app.cafe.order.picker.ConfirmOrderPresenter
import app.food.order.preview.PreviewOrderPresenter
import food.order.status.OrderStatusPresenter
import app.cafe.refresh.CafeRefreshPresenter
import food.feature.FoodPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers the food and cafe presenters in the module's root scope as Kind.Factory definitions,
 * so every lookup builds a new instance. Each definition has a null qualifier and no secondary
 * types, so it can be found only by its own class.
 */
object FoodModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Plain factory definition: a new EventPublisher for each FoodPresenter
        module.factory(definition = EventPublisherDefinition)
        // View model definitions
        // Each view-model definition is added to module.definitions first and only then marked.
        // Both calls take the same BeanDefinition instance.
        module.viewModel(definition = FoodPresenterDefinition)
        // The type the definition returns sets the lookup key, not the variable name. Here
        // CafeRefreshPresenter is served by CafeRefreshPresenterDefinition.
        module.viewModel(definition = CafeRefreshPresenterDefinition)
        module.viewModel(definition = CafePresenterDefinition)
        module.viewModel(definition = CafeInfoPresenterDefinition())
        module.viewModel(definition = DishInfoPresenterDefinition())
        module.viewModel(definition = ConfirmOrderPresenterDefinition())
        module.viewModel(definition = OrderStatusPresenterDefinition())
        // The class given here must be the type OrderFoodHistoryPresenterDefinition returns. Otherwise
        // a lookup by OrderFoodHistoryPresenter would fail its cast.
        module.viewModel(definition = OrderFoodHistoryPresenterDefinition)
        module.viewModel(definition = PreviewOrderPresenterDefinition)
        // makeOptions(false, false) adds neither override nor eager creation. Only the module's
        // own flags can turn them on.
        module.viewModel(definition = SearchAddressPresenterDefinition)
        // Lookups for OrderTrackingPresenter (OrderStatusFragment) reach OrderTrackingPresenterDefinition,
        // and the pairing is set only by this line.
        module.viewModel(definition = OrderTrackingPresenterDefinition)
    }
}
