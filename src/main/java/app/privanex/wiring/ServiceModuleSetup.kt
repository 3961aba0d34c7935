package app.privanex.wiring

import org.koin.core.module.Module

/**
 * Registers the single and factory definitions of this feature in the given module.
 */
val ServiceModuleSetup: (Module) -> Unit = { module ->

    module.single(definition = AuthManagerFactory)

    module.factory(definition = FeatureAuthViewModelFactory)

    module.factory(definition = TemporaryBlockViewModelFactory)

    module.factory(definition = EnterPhonePresenterFactory)

    module.factory(definition = ChangePinPresenterFactory)

    module.factory(definition = PaymentResetPinPresenterFactory)

    module.factory(definition = ForgotPasswordPresenterFactory)

    module.factory(definition = CreatePinPresenterFactory)

    module.factory(definition = ResetPinPresenterFactory)

    module.factory(definition = EnterCodePresenterFactory)

    module.factory(definition = OnboardingPresenterFactory)

    module.factory(definition = FingerprintEnablePresenterFactory)

    module.factory(definition = AuthViewModelFactory)

    module.single(definition = BiometricManagerDefinition)

    module.single(definition = NavigationArgsDefinition)

    module.factory(definition = SignInPinPresenterFactory)

    module.factory(definition = CreatePaymentPinPresenterFactory)
}
