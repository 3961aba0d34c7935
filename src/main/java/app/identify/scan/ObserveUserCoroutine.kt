/*
 * Passes each non-null user from the user flow to a UserCollector.
 */
package app.identify.scan

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun IdentifyScanPresenter.observeUser() {
    userInteractor.userFlow().filterNotNull().collect(UserCollector(this))
}
