/*
 * Presenter with no logic of its own; the fragment uses it only to reach authInteractor.
 */
package app.auth.forgot

import app.auth.AuthManager
import app.ui.focus.BaseView
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class ForgotPasswordPresenter(
    val authInteractor: AuthManager,
) : BaseViewModel<BaseView>(), ViewPresenter<BaseView> {
}
