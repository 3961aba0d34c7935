/*
 * Gathers the identity feature's Koin registrations into one module: presenters as view models,
 * two definitions as per-lookup factories, and gateways, interactor and API as shared singletons.
 */
package feature.di

import identity.interactor.IdentityLocalGateway
import identity.interactor.IdentityRestGateway
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val FeatureModule = module {
    // A factory creates a new instance on every lookup, so callers never share one state holder.
    factory(definition = IdentityStateHolderDefinition)
    viewModel(definition = IdentityViewModelDefinition)
    viewModel(definition = ProgressViewModelDefinition)
    viewModel(definition = ListViewModelDefinition)
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = DetailViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = IdentifyActualAddressPresenterDefinition)
    viewModel(definition = PrivoZaApprovePresenterDefinition)
    viewModel(definition = IdentifyFormPresenterDefinition)
    viewModel(definition = OfflineActualAddressPresenterDefinition)
    viewModel(definition = IdentifyInfoPresenterDefinition)
    viewModel(definition = IdentifyOtherFieldsPresenterDefinition)
    viewModel(definition = CountryListPresenterDefinition)
    // Unlike its neighbours this presenter is a factory, so it is not kept in a ViewModelStore.
    factory(definition = IdentifyBankPresenterDefinition)

    // bind also registers this singleton under the gateway interface, so asking for the interface
    // returns the same instance.
    single(definition = IdentityLocalGatewayImplDefinition) bind IdentityLocalGateway::class

    single(definition = IdentityRestGatewayImplDefinition) bind IdentityRestGateway::class

    single(definition = IdentityInteractorDefinition)
    single(definition = IdentityApiDefinition)
}
