/*
 * Reacts to a notification switch change by launching a coroutine on the screen's presenter that
 * applies the new enabled state.
 */
package app.agent

import kotlinx.coroutines.launch

class NotificationToggleAction(private val screen: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        val presenter = screen.presenter
        presenter.launch { SwitchNotificationCoroutine(presenter, enabled)() }
    }
}
