package app.di.modules

import app.client.mobile.ui.food.FoodHomePresenter
import app.cafe.actions.CafeInfoPresenter
import app.food.dishinfo.DishInfoPresenter
import app.cafe.layout.CafePresenter
import app.cafe.menu.OrderFoodHistoryPresenter
import app.client.mobile.ui.food.cafe.menu.dialog.MenuDialogPresenter
import app.ui.home.insets.SearchAddressPresenter
import app.cafe.order.picker.ConfirmOrderPresenter
import app.food.order.preview.PreviewOrderPresenter
import food.order.status.OrderStatusPresenter
import app.client.mobile.ui.food.cafe.refresh.CafeRefreshPresenter
import food.feature.FoodPresenter
import app.client.mobile.util.koin.extensions.DependencyResolver
import kotlin.jvm.internal.Reflection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * Registers the food and cafe presenters in the module's root scope as Kind.Factory definitions,
 * so every lookup builds a new instance. Each definition has a null qualifier and no secondary
 * types, so it can be found only by its own class.
 */
object FeatureModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Plain factory definition
        val foodDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(FoodPresenter::class.java), null, FeatureFactoryDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        // FoodPresenter is registered but, unlike every definition below, is never passed to
        // markAsViewModel.
        DependencyResolver.register(module.definitions, foodDefinition)
        // View model definitions
        val homeDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(FoodHomePresenter::class.java), null, HomeViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        // Each view-model definition is added to module.definitions first and only then marked.
        // Both calls take the same BeanDefinition instance.
        DependencyResolver.register(module.definitions, homeDefinition)
        DependencyResolver.markAsViewModel(homeDefinition)
        // The class argument sets the lookup key, not the variable name. Here CafeInfoPresenter is
        // served by DetailsViewModelDefinition.
        val detailsDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(CafeInfoPresenter::class.java), null, DetailsViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, detailsDefinition)
        DependencyResolver.markAsViewModel(detailsDefinition)
        val noteDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(CafeRefreshPresenter::class.java), null, NoteViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, noteDefinition)
        DependencyResolver.markAsViewModel(noteDefinition)
        val idDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(DishInfoPresenter::class.java), null, IdViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, idDefinition)
        DependencyResolver.markAsViewModel(idDefinition)
        val featureDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(CafePresenter::class.java), null, FeatureViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, featureDefinition)
        DependencyResolver.markAsViewModel(featureDefinition)
        val idRepoDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(ConfirmOrderPresenter::class.java), null, IdRepoViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, idRepoDefinition)
        DependencyResolver.markAsViewModel(idRepoDefinition)
        val feedDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(OrderStatusPresenter::class.java), null, FeedViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, feedDefinition)
        DependencyResolver.markAsViewModel(feedDefinition)
        // The class given here must be the type PaymentFormViewModelDefinition returns. Otherwise
        // a lookup by OrderFoodHistoryPresenter would fail its cast.
        val paymentFormDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(OrderFoodHistoryPresenter::class.java), null, PaymentFormViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, paymentFormDefinition)
        DependencyResolver.markAsViewModel(paymentFormDefinition)
        val orderDetailDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(PreviewOrderPresenter::class.java), null, OrderDetailViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, orderDetailDefinition)
        DependencyResolver.markAsViewModel(orderDetailDefinition)
        // makeOptions(false, false) adds neither override nor eager creation. Only the module's
        // own flags can turn them on.
        val mapDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(SearchAddressPresenter::class.java), null, MapViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, mapDefinition)
        DependencyResolver.markAsViewModel(mapDefinition)
        // Lookups for MenuDialogPresenter reach OrderTrackingViewModelDefinition, and the pairing
        // is set only by this line.
        val orderTrackingDefinition = BeanDefinition(module.rootScope, Reflection.getOrCreateKotlinClass(MenuDialogPresenter::class.java), null, OrderTrackingViewModelDefinition, Kind.Factory, emptyList(), module.makeOptions(false, false))
        DependencyResolver.register(module.definitions, orderTrackingDefinition)
        DependencyResolver.markAsViewModel(orderTrackingDefinition)
    }
}
