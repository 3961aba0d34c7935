package app.di2

import kotlinx.coroutines.CoroutineScope
import veldalin.wallet.nambaone.MainActivity

class AppLockCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Each lock state change goes to AppLockStateHandler, which may show the auth screen.
        activity
            .foregroundModel
            .lockState
            .collect(AppLockStateHandler(activity))
    }
}
