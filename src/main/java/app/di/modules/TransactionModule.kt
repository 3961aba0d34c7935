/*
 * Registers wallet, balance and top-up presenters as view models in a given Koin module, each
 * created for and kept by the scope of its owner.
 */
package app.di.modules

import wallet.topup.info.TopupInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object TransactionModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {

        // Unlike the neighbouring definitions, BalancePresenterDefinition is called with () to
        // create the definition value passed in.
        module.viewModel(definition = BalancePresenterDefinition())

        module.viewModel(definition = WalletPresenterDefinition)

        module.viewModel(definition = TopupPresenterDefinition)

        module.viewModel(definition = TopupTypePresenterDefinition)

        module.viewModel(definition = BankCardInfoPresenterDefinition)

        module.viewModel(definition = TopupAgentPresenterDefinition)

        module.viewModel(definition = TopupInfoViewModelDefinition)

        module.viewModel(definition = TopupAgentPreviewPresenterDefinition)

        module.viewModel(definition = TopupAgentConfirmPresenterDefinition)
    }
}
