/*
 * Presenter for basic settings, built from the user interactor.
 */
package app.profile.settings.basic

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import user.interactor.UserInteractor

class BasicSettingsPresenter(
    userInteractor: UserInteractor,
) : BaseViewModel<Any>(), ViewPresenter<Any>
