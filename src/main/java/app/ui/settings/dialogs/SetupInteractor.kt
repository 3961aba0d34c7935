package app.ui.settings.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched by [PinSwitchListener]: saves the notification switch state through
 * [NotificationUpdateJob]. The continuation argument is unused.
 */
internal class SetupInteractor(
    private val presenter: SupportSetupViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationUpdateJob(presenter, enabled).run()
    }
}
