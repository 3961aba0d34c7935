package app.di2

import app.di2.core.connection.ConnectionStateAction
import app.di2.core.connection.ConnectionStateMapping
import kotlinx.coroutines.CoroutineScope
import veldalin.wallet.nambaone.MainActivity

class ForegroundCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val model = activity.navigationController.value
        // Suspends while collecting: the mapped connection flow drives SnackbarVisibilityHandler
        // until the scope is cancelled.
        b0.a.a3.m(
            b0.a.a3.o(model.isConnected, ConnectionStateAction(model, null)),
            ConnectionStateMapping(model, null)
        ).collect(SnackbarVisibilityHandler(activity))
    }
}
