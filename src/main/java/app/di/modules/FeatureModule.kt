/*
 * Registers feature presenters into a given Koin module, mostly as view models tied to their
 * owner's lifetime, plus one factory for payment events.
 */
package app.di.modules

import app.spp.favourite.dialog.FavouriteServicePresenter
import app.scanner.events.PaymentEventChannel
import app.sheet.dismiss.SaveFavouriteViewModel
import app.spp.payment.SppPayloadPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FeatureModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        module.viewModel(definition = SppPayloadPresenterDefinition)

        // get() infers its type from the constructor parameter, so that type needs a definition
        // somewhere in the container.
        module.viewModel { FavouriteServicePresenter(get()) }

        module.viewModel(definition = SearchPresenterDefinition)

        module.viewModel(definition = BarcodeScannerPresenterDefinition)

        module.viewModel { TemplateViewModel() }

        module.viewModel(definition = SppListPresenterDefinition)

        // factory creates a fresh channel per request, so injectors do not share one.
        module.factory(definition = PaymentEventChannelDefinition)

        module.viewModel(definition = FeatureSppPresenterDefinition)

        module.viewModel { SaveFavouriteViewModel(get(), get()) }

        // FaqFragment resolves its view model through DependencyResolver.
        module.viewModel(definition = FaqListViewModelDefinition())
    }
}
