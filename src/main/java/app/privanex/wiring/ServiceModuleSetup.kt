package app.privanex.wiring

import app.client.main.di.module.support.DefinitionHelper
import app.client.main.feature.signin.SignInViewModel
import app.client.main.feature.wiring.navigation.NavigationArgs
import e0.b.a.g0.c.e0.a.block.AuthViewModel
import app.client.main.feature.wiring.screens.auth.login.LoginViewModel
import app.auth.blocked.TemporaryBlockViewModel
import app.client.main.feature.wiring.screens.confirm.EnterCodeViewModel
import app.client.main.feature.wiring.screens.fingerprint.FingerprintViewModel
import app.client.main.feature.wiring.screens.forgot.ForgotPasswordViewModel
import app.client.main.feature.wiring.screens.onboarding.OnboardingViewModel
import app.client.main.feature.wiring.screens.phone.EnterPhoneViewModel
import app.client.main.feature.wiring.screens.pin.change.ChangePinViewModel
import app.client.main.feature.wiring.screens.pin.create.CreatePinViewModel
import app.client.main.feature.wiring.screens.pin.reset.PaymentResetPinViewModel
import app.client.main.feature.wiring.screens.resetpin.ResetPinViewModel
import app.client.main.feature.wiring.screens.security.SecurityViewModel
import app.auth.AuthManager
import kotlin.reflect.KClass

/**
 * Registers the single and factory definitions of this feature in the given module.
 */
val ServiceModuleSetup: (h0.b.c.j.a) -> Unit = { module ->
    val secondaryTypes = emptyList<KClass<*>>()

    val authManagerOptions = module.c(false, false)
    val authManager = h0.b.c.f.b(module.a, AuthManager::class, null, { AuthManager() }, h0.b.c.f.d.Single, secondaryTypes, authManagerOptions)
    DefinitionHelper.addDefinition(module.d_3, authManager)

    val mainOptions = module.c(false, false)
    val main = h0.b.c.f.b(module.a, MainViewModel::class, null, { MainViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, mainOptions)
    DefinitionHelper.addDefinition(module.d_3, main)
    DefinitionHelper.prepareFactory(main)

    val temporaryBlockOptions = module.c(false, false)
    val temporaryBlock = h0.b.c.f.b(module.a, TemporaryBlockViewModel::class, null, { TemporaryBlockViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, temporaryBlockOptions)
    DefinitionHelper.addDefinition(module.d_3, temporaryBlock)
    DefinitionHelper.prepareFactory(temporaryBlock)

    val enterPhoneOptions = module.c(false, false)
    val enterPhone = h0.b.c.f.b(module.a, EnterPhoneViewModel::class, null, { EnterPhoneViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, enterPhoneOptions)
    DefinitionHelper.addDefinition(module.d_3, enterPhone)
    DefinitionHelper.prepareFactory(enterPhone)

    val changePinOptions = module.c(false, false)
    val changePin = h0.b.c.f.b(module.a, ChangePinViewModel::class, null, { ChangePinViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, changePinOptions)
    DefinitionHelper.addDefinition(module.d_3, changePin)
    DefinitionHelper.prepareFactory(changePin)

    val paymentResetPinOptions = module.c(false, false)
    val paymentResetPin = h0.b.c.f.b(module.a, PaymentResetPinViewModel::class, null, { PaymentResetPinViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, paymentResetPinOptions)
    DefinitionHelper.addDefinition(module.d_3, paymentResetPin)
    DefinitionHelper.prepareFactory(paymentResetPin)

    val forgotPasswordOptions = module.c(false, false)
    val forgotPassword = h0.b.c.f.b(module.a, ForgotPasswordViewModel::class, null, { ForgotPasswordViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, forgotPasswordOptions)
    DefinitionHelper.addDefinition(module.d_3, forgotPassword)
    DefinitionHelper.prepareFactory(forgotPassword)

    val createPinOptions = module.c(false, false)
    val createPin = h0.b.c.f.b(module.a, CreatePinViewModel::class, null, { CreatePinViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, createPinOptions)
    DefinitionHelper.addDefinition(module.d_3, createPin)
    DefinitionHelper.prepareFactory(createPin)

    val resetPinOptions = module.c(false, false)
    val resetPin = h0.b.c.f.b(module.a, ResetPinViewModel::class, null, { ResetPinViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, resetPinOptions)
    DefinitionHelper.addDefinition(module.d_3, resetPin)
    DefinitionHelper.prepareFactory(resetPin)

    val enterCodeOptions = module.c(false, false)
    val enterCode = h0.b.c.f.b(module.a, EnterCodeViewModel::class, null, { EnterCodeViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, enterCodeOptions)
    DefinitionHelper.addDefinition(module.d_3, enterCode)
    DefinitionHelper.prepareFactory(enterCode)

    val securityOptions = module.c(false, false)
    val security = h0.b.c.f.b(module.a, SecurityViewModel::class, null, { SecurityViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, securityOptions)
    DefinitionHelper.addDefinition(module.d_3, security)
    DefinitionHelper.prepareFactory(security)

    val onboardingOptions = module.c(false, false)
    val onboarding = h0.b.c.f.b(module.a, OnboardingViewModel::class, null, { OnboardingViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, onboardingOptions)
    DefinitionHelper.addDefinition(module.d_3, onboarding)
    DefinitionHelper.prepareFactory(onboarding)

    val fingerprintOptions = module.c(false, false)
    val fingerprint = h0.b.c.f.b(module.a, FingerprintViewModel::class, null, { FingerprintViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, fingerprintOptions)
    DefinitionHelper.addDefinition(module.d_3, fingerprint)
    DefinitionHelper.prepareFactory(fingerprint)

    val authOptions = module.c(false, false)
    val auth = h0.b.c.f.b(module.a, AuthViewModel::class, null, { AuthViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, authOptions)
    DefinitionHelper.addDefinition(module.d_3, auth)
    DefinitionHelper.prepareFactory(auth)

    val libraryServiceOptions = module.c(false, false)
    val libraryService = h0.b.c.f.b(module.a, u.d.e::class, null, { u.d.e() }, h0.b.c.f.d.Single, secondaryTypes, libraryServiceOptions)
    DefinitionHelper.addDefinition(module.d_3, libraryService)

    val navigationArgsOptions = module.c(false, false)
    val navigationArgs = h0.b.c.f.b(module.a, NavigationArgs::class, null, { NavigationArgs() }, h0.b.c.f.d.Single, secondaryTypes, navigationArgsOptions)
    DefinitionHelper.addDefinition(module.d_3, navigationArgs)

    val signInOptions = module.c(false, false)
    val signIn = h0.b.c.f.b(module.a, SignInViewModel::class, null, { SignInViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, signInOptions)
    DefinitionHelper.addDefinition(module.d_3, signIn)
    DefinitionHelper.prepareFactory(signIn)

    val loginOptions = module.c(false, false)
    val login = h0.b.c.f.b(module.a, LoginViewModel::class, null, { LoginViewModel() }, h0.b.c.f.d.Factory, secondaryTypes, loginOptions)
    DefinitionHelper.addDefinition(module.d_3, login)
    DefinitionHelper.prepareFactory(login)
}
