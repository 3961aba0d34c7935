/*
 * Registers the merchant feature's Koin definitions when invoked with a Module. It adds a factory
 * for MerchantInteractor, singles for the in-memory gateway, the API and the repository, and three
 * view models. Each registration takes its construction logic from a separate definition object.
 */
package app.di.modules

import app.merchant.chip.MerchantListPresenter
import app.merchant.info.MerchantProfileViewModel
import app.merchant.refresh.MerchantSearchPresenter
import app.merchant.repository.MerchantApi
import app.merchant.repository.MerchantInMemoryGateway
import app.merchant.repository.MerchantRepositoryImpl
import app.wallet.interactor.MerchantInteractor
import identity.support.MerchantLocalGateway
import identity.support.MerchantRemoteGateway
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

object AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(factoryDefinitionPair: Module) {
        // MerchantInteractorDefinition is instantiated here, while the other definitions are
        // referenced as objects.
        MerchantInteractorDefinition().let {
            // A factory builds a new MerchantInteractor on every lookup rather than sharing one.
            factoryDefinitionPair.factory<MerchantInteractor>(definition = it)
        }

        val apiServiceSingleDefinition =
            MerchantInMemoryGatewayDefinition
        factoryDefinitionPair.let {
            // One shared gateway instance, also resolvable as MerchantLocalGateway through the
            // extra binding.
            it.single<MerchantInMemoryGateway>(definition = apiServiceSingleDefinition) bind MerchantLocalGateway::class
        }

        factoryDefinitionPair.let {
            val retrofitApiSingleDefinition = MerchantApiDefinition
            it.single<MerchantApi>(definition = retrofitApiSingleDefinition) bind MerchantApi::class
        }

        factoryDefinitionPair.let {
            // The repository is also exposed as MerchantRemoteGateway; lookups by that type get
            // this single.
            it.single<MerchantRepositoryImpl>(definition = MerchantRepositoryDefinition) bind MerchantRemoteGateway::class
        }

        factoryDefinitionPair.let {
            // viewModel registrations tie each presenter's lifetime to the Android ViewModel owner
            // that requests it.
            it.viewModel<MerchantListPresenter>(definition = MerchantListPresenterDefinition)
        }

        factoryDefinitionPair.let {
            it.viewModel<MerchantProfileViewModel>(definition = MerchantProfileViewModelDefinition)
        }

        factoryDefinitionPair.let {
            it.viewModel<MerchantSearchPresenter>(definition = MerchantSearchPresenterDefinition)
        }
    }
}
