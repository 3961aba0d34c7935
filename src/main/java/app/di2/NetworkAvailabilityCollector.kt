package app.di2

import kotlinx.coroutines.CoroutineScope
import veldalin.wallet.nambaone.MainActivity

class NetworkAvailabilityCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val model = activity.appSettings
        // Suspends while collecting: the connection flow drives SnackbarVisibilityHandler until the
        // scope is cancelled.
        model.isNetworkAvailable.collect(SnackbarVisibilityHandler(activity))
    }
}
