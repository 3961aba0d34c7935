/*
 * Loads the user and the profile in parallel child coroutines and reports a failure to the
 * attached view instead of rethrowing it.
 */
package app.identity

import app.ui.focus.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadCoroutine(scope: CoroutineScope, presenter: IdentityViewModel) {
    try {
        withContext(scope.coroutineContext) {
            val userJob = launch {
                presenter.userInteractor.loadUser()
            }
            val userDataJob = launch {
                presenter.userInteractor.loadProfile()
            }
            // Waits for both loads; a failure in either cancels the other and is rethrown from
            // withContext into the catch below.
            joinAll(userJob, userDataJob)
        }
    } catch (exception: Exception) {
        presenter.view?.let { (it as BaseFragment).reportError(exception) }
    }
}
