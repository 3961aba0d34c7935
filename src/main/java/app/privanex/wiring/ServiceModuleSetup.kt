package app.privanex.wiring

import org.koin.core.module.Module

/**
 * Registers the single and factory definitions of this feature in the given module.
 */
val ServiceModuleSetup: (Module) -> Unit = { module ->

    module.single(definition = WalletSessionFactory)

    module.factory(definition = ProfileViewModelFactory)

    module.factory(definition = BlockTimerViewModelFactory)

    module.factory(definition = TransferViewModelFactory)

    module.factory(definition = PaymentViewModelFactory)

    module.factory(definition = PinStateViewModelFactory)

    module.factory(definition = DashboardViewModelFactory)

    module.factory(definition = TokenViewModelFactory)

    module.factory(definition = LoginViewModelFactory)

    module.factory(definition = PhoneNumberViewModelFactory)

    module.factory(definition = AccountViewModelFactory)

    module.factory(definition = BiometricViewModelFactory)

    module.factory(definition = ChallengeViewModelFactory)

    module.single(definition = ContextDefinition)

    module.single(definition = LocalStorageDefinition)

    module.factory(definition = AuthModeViewModelFactory)

    module.factory(definition = BalanceViewModelFactory)
}
