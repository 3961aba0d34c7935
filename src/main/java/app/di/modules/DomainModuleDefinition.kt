/*
 * Registers presentation-layer bindings in a Koin module through a lambda with Module as receiver,
 * so nothing is declared until it is applied to a Module. Most bindings reuse separately declared
 * definition lambdas, while inline ones fill constructor arguments by type with get().
 */
package app.di.modules

import app.feature.main.FeatureMainPresenter
import app.deeplink.screens.MainPresenter
import app.ui.main.nav.HomeAnalyticsPresenter
import app.tariff.limitinfo.TariffLimitInfoPresenter
import app.search.FavoriteContactPresenter
import app.android.wallet.ui.launch.screen.LaunchViewModel
import app.history.transaction.HistoryPresenter
import app.history.info.TransactionInfoPresenter
import app.transaction.typefilter.TypeFilterPresenter
import app.ui.history.checkbox.FilterPresenter
import wallet.payment.events.PaymentEventEmitter
import feature.pay.ui.PayPresenter
import app.wallet.webapp.identity.IdentityCheckPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val DomainModuleDefinition: Module.() -> Unit = module@{
        factory(definition = FeatureMainPresenterDefinition)
        // single keeps one shared instance for the whole Koin context, unlike factory, which
        // builds a fresh instance on every lookup.
        single(definition = FeatureEventChannelDefinition)
        // view models
        viewModel(definition = MainPresenterDefinition)
        viewModel(definition = HomeAnalyticsPresenterDefinition)
        viewModel(definition = TariffLimitInfoPresenterDefinition)
        viewModel(definition = FavoriteContactPresenterDefinition)
        viewModel { LaunchViewModel() }
        viewModel { HistoryPresenter(get(), get()) } 
        // The id must be passed by the caller at injection time, for example with parametersOf;
        // resolving this view model without it fails.
        viewModel { (id: String) -> TransactionInfoPresenter(id, get(), get()) }
        viewModel { TypeFilterPresenter() }
        viewModel(definition = TariffLimitViewModelDefinition)
        viewModel(definition = FilterPresenterDefinition)
        factory(definition = PaymentEventEmitterDefinition)

        viewModel(definition = PayPresenterDefinition)
        viewModel(definition = IdentityCheckPresenterDefinition)
}
