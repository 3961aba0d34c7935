package app.di.modules

import app.scanner.events.PaymentEventChannel
import app.sheet.dismiss.DashboardViewModel
import app.ui.services.list.ServicesListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FeatureModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        module.viewModel { ServicesListViewModel(get(), get(), get(), get(), get()) }

        module.viewModel { ProviderViewModel(get()) }

        // There are nine dependencies, each resolved by type, and all must be registered.
        module.viewModel { ConsentViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        module.viewModel { SessionViewModel(get(), get(), get(), get()) }

        module.viewModel { TemplateViewModel(get(), get(), get(), get(), get()) }

        module.viewModel { SppListViewModel(get(), get(), get()) }

        // This is factory, not viewModel, so each request gets a new PaymentEventChannel and two
        // injections never share one.
        module.factory { PaymentEventChannel() }

        module.viewModel { ReceiptViewModel(get(), get()) }

        module.viewModel { DashboardViewModel(get(), get()) }
    }
}
