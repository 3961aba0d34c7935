/*
 * Koin wiring for the agent feature: two view models, one shared BankCardInteractor, and a
 * PrivaNexEventSource created anew for each request, each built by a factory object.
 */
package agent.di

import app.privanex.events.PrivaNexEventSource
import agent.di.process.ui.AgentProcessViewModel
import app.bankcard.gateway.BankCardInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val AgentModule = module {
    viewModel<AgentProcessViewModel>(definition = AgentViewModelFactory)
    single<BankCardInteractor>(definition = GatewayFactory)
    factory<PrivaNexEventSource>(definition = PrivaNexEventSourceFactory)
    viewModel<NavigatorViewModel>(definition = NavigatorViewModelFactory)
}
