package app.di2

import android.app.Activity
import android.content.ComponentCallbacks
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.network.connection.NetworkConnectionChecker
import app.di.DependencyResolver

class MainViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> NetworkConnectionChecker {

    override fun invoke(): NetworkConnectionChecker {
        // Looks up NetworkConnectionChecker by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks)
            .get(NetworkConnectionChecker::class, null, null)
    }

    private val navigationActions = Channel<(Activity) -> Unit>(Channel.UNLIMITED)

    /** Navigation actions for the main activity, which runs each one on itself once, in order. */
    val navigationResult: Flow<(Activity) -> Unit> = navigationActions.receiveAsFlow()

    /** Queues [action] to run on the main activity as soon as it collects. */
    fun navigate(action: (Activity) -> Unit) {
        navigationActions.trySend(action)
    }
}
