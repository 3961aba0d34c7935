package app.identity

import app.ui.focus.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun loadCoroutine(scope: CoroutineScope, presenter: IdentityViewModel) {
    try {
        // Both loads run concurrently in the given scope.
        val userJob = scope.launch {
            presenter.userInteractor.loadUser()
        }
        val userDataJob = scope.launch {
            presenter.userInteractor.loadProfile()
        }
        // Returns only after both the user and profile loads have finished.
        joinAll(userJob, userDataJob)
    } catch (exception: Exception) {
        presenter.view?.let { (it as BaseFragment).reportError(exception) }
    }
}
