/*
 * Exposes the auth manager that the security jobs read as presenter.authInteractor.
 */
package app.profile.security

import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class SecurityPresenter(val authInteractor: AuthManager) : BaseViewModel<SecurityView>(), ViewPresenter<SecurityView>
