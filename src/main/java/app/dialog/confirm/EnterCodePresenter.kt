package app.dialog.confirm

import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.wallet.interactor.AnalyticsLogger
import user.interactor.UserInteractor
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import app.secure.storage.SecureStorage

/**
 * Presenter of the SMS code screen for [phoneNumber]: holds what the screen needs to check the code
 * (auth), load the signed-in user, keep the secrets and report analytics.
 */
class EnterCodePresenter(
    val analyticsInteractor: AnalyticsLogger,
    val authInteractor: AuthManager,
    val userInteractor: UserInteractor,
    val secureStorage: SecureStorage,
    val phoneNumber: PhoneNumber
) : BaseViewModel<Any>()
