/*
 * Loads the profile, the user and the notification settings at the same time for the profile view,
 * with a loader shown around the work and any failure reported to the view.
 */
package app.agent

import app.ui.focus.BaseFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

internal class LoadProfileTask(
    private val presenter: ProfilePresenter
) {
    suspend fun execute() {
        try {
            coroutineScope {
                // Notify view that loading started
                (presenter.view as ProfileFragment?)?.showLoading(true)

                // coroutineScope waits for all three children; if one fails, the others are
                // cancelled and its exception reaches the catch.
                joinAll(
                    async { presenter.userInteractor.loadProfile() },
                    async { presenter.userInteractor.loadUser() },
                    async { presenter.fetchNotificationSettings() }
                )
            }
        } catch (t: Throwable) {
            (presenter.view as BaseFragment?)?.reportError(t)
        } finally {
            (presenter.view as ProfileFragment?)?.showLoading(false)
        }
    }
}
