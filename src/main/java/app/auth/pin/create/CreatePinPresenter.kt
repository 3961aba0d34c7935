/*
 * Turns a typed pin into a pin encrypted with the server key and saves it, either through the
 * forgot-pin continuation or the regular save call. It then loads the profile, user and auth data
 * in parallel and marks the app lock as initialized. Once loading ends, the profile's agreement
 * flag decides between completing auth and opening the sign-up agreement. Each coroutine gets a
 * fresh context with PinErrorHandler, so an uncaught failure is reported to the view and resets
 * the pin screen.
 */
package app.auth.pin.create

import app.auth.AuthManager
import app.auth.ForgotPinContinuation
import app.auth.agreement.AgreementDirections
import app.auth.model.AuthType
import app.auth.router.NewAuthFragmentCommand
import app.crypto.keys.EncodeCipher
import app.lock.state.AppLockInteractor
import app.lock.state.PinCodeAuthAppLockReason
import app.locale2.LocaleStore
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import user.interactor.UserInteractor

class CreatePinPresenter(
    private val authInteractor: AuthManager,
    private val userInteractor: UserInteractor,
    private val appLockInteractor: AppLockInteractor,
    private val localeInteractor: LocaleStore,
    private val serverKey: String
) : BaseViewModel<CipherPromptFragment>(), ViewPresenter<CipherPromptFragment> {

    /** The pin the user typed, kept until it is created. */
    @JvmField
    var pendingPin: String = ""

    /**
     * A new SupervisorJob is built per launch, so every coroutine started here has its own job and
     * sends uncaught exceptions to PinErrorHandler.
     */
    private fun createContext(): CoroutineContext = SupervisorJob() + PinErrorHandler(this)

    /** Creates [pin]; a null [cipher] keeps no copy of it on this device. */
    fun createPinCode(pin: String, cipher: EncodeCipher?): Job {
        return launch(createContext()) {
            createPinCodeBody(pin, cipher)
        }
    }

    private suspend fun createPinCodeBody(pin: String, cipher: EncodeCipher?) {
        val encryptedPin = authInteractor.encryptPin(pin, serverKey)
        view?.showLoading(true)
        val appLocale = localeInteractor.localeInternal.language
        // The forgot-pin flag is cleared after this branch, so the next pin creation takes the
        // regular save path.
        if (authInteractor.isForgotLaunch()) {
            ForgotPinContinuation(authInteractor, encryptedPin, cipher, pin)()
            authInteractor.secureStorage.putString("KEY_PIN_CODE_SALT", appLocale)
            authInteractor.setForgotLaunch(false)
        } else authInteractor.encryptedPinSave(encryptedPin, appLocale, cipher, pin)
        // Loads the profile data in parallel, then marks the app lock as set up.
        val loadJob = launch(createContext()) {
            // All three loads run concurrently, and the lock state is set only after every one of
            // them completes.
            joinAll(
                async { userInteractor.loadProfile() },
                async { userInteractor.loadUser() },
                async { authInteractor.loadAuthData() }
            )
            appLockInteractor.setLockState(PinCodeAuthAppLockReason.INITIALIZED_BY_LOADER)
        }
        // Waits for the loaders so that getProfile below reads the profile that was just loaded.
        loadJob.join()
        // A missing profile counts as not agreed, so the user is sent to the agreement screen.
        val isUserAgree = userInteractor.getProfile()?.isUserAgree ?: false
        view?.run {
            // Assumes the fragment's current command is a NewAuthFragmentCommand; any other
            // command throws here and ends in PinErrorHandler.
            val command = (this as CipherPromptFragment).commandFlow.value as NewAuthFragmentCommand
            if (isUserAgree) {
                command.onCommand.onAuthCompleted()
            } else {
                command.navController.navigate(
                    AgreementDirections.openAgreement(AuthType.SIGN_UP)
                )
            }
        }
        // Loading is hidden only on this success path; failures hide it in PinErrorHandler.
        view?.showLoading(false)
    }
}
