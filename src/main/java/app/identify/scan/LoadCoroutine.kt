/*
 * Loads the identity application and discards the result; an exception goes to the attached
 * fragment's reportError and is not rethrown.
 */
package app.identify.scan

import app.ui.focus.BaseFragment

internal suspend fun IdentifyScanPresenter.load() {
    try {
        identityInteractor.loadApplication(true)
    } catch (e: Exception) {
        view?.let {
            (it as BaseFragment).reportError(e)
        }
    }
}
