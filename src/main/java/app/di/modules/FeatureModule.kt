package app.di.modules

import app.scanner.events.PaymentEventChannel
import app.sheet.dismiss.SaveFavouriteViewModel
import app.spp.payment.SppPayloadPresenter as ServicesListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FeatureModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        module.viewModel(definition = TransactionViewModelDefinition)

        module.viewModel { ProviderViewModel(get()) }

        // There are nine dependencies, each resolved by type, and all must be registered.
        module.viewModel(definition = ConsentViewModelDefinition)

        module.viewModel(definition = SessionViewModelFactory)

        module.viewModel { TemplateViewModel() }

        module.viewModel(definition = ProviderViewModelDefinition)

        // This is factory, not viewModel, so each request gets a new PaymentEventChannel and two
        // injections never share one.
        module.factory(definition = FactoryDefinition)

        module.viewModel(definition = ReceiptViewModelDefinition)

        module.viewModel { SaveFavouriteViewModel(get(), get()) }

        // FaqFragment resolves its view model through DependencyResolver.
        module.viewModel(definition = ResourcesViewModelDefinition())
    }
}
