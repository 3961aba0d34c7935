/*
 * A view model that exposes only the auth manager, which the block screen calls.
 */
package e0.b.a.g0.c.e0.a.block

import app.auth.AuthManager
import app.ui.focus.BaseView
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class AuthViewModel constructor(
    val authInteractor: AuthManager
) : BaseViewModel<BaseView>(), ViewPresenter<BaseView>
