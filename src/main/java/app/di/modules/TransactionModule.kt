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

        module.viewModel { BalanceViewModel(get()) }

        module.viewModel { WalletViewModel(get()) }

        module.viewModel { TopupViewModel(get()) }

        module.viewModel { TopupTypeViewModel(get()) }

        module.viewModel { BankCardViewModel(get()) }

        module.viewModel { TopupAgentViewModel(get()) }

        // TopupInfoViewModel is the only entry here built with no dependencies.
        module.viewModel { TopupInfoViewModel() }

        module.viewModel { AgentAmountViewModel(get(), get()) }

        module.viewModel { PaymentViewModel(get(), get(), get(), get()) }
    }
}
