package app.di.modules

import wallet.topup.info.TopupInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object TransactionModule : Function1<Module, Unit> {

    /**
     * Each get() is resolved by Koin from the constructor parameter type, so every such type must
     * be registered in a loaded module.
     */
    override fun invoke(module: Module) {

        module.viewModel(definition = ViewModelCombinedDefinition())

        module.viewModel(definition = CardDetailViewModelDefinition)

        module.viewModel(definition = WalletViewModelDefinition2)

        module.viewModel(definition = CardSettingsViewModelDefinition)

        module.viewModel(definition = CardViewModelDefinition)

        module.viewModel(definition = HistoryViewModelDefinition3)

        // TopupInfoViewModel is the only entry here built with no dependencies.
        module.viewModel(definition = HomeViewModelFactory)

        module.viewModel(definition = AmountViewModelDefinition)

        module.viewModel(definition = PaymentViewModelDefinition)
    }
}
