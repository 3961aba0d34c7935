/*
 * Presenter for profile settings, built from user, profile and file interactors and typed to any
 * view.
 */
package app.profile.settings

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.ProfileInteractor
import file.interactor.FileInteractor
import user.interactor.UserInteractor

class ProfileSettingsPresenter(
    userInteractor: UserInteractor,
    profileInteractor: ProfileInteractor,
    fileInteractor: FileInteractor
) : BaseViewModel<Any>(), ViewPresenter<Any>
