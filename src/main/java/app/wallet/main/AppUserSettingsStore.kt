package app.wallet.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.network.connection.NetworkConnectionChecker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * App-wide settings the main activity follows. [isNetworkAvailable] emits whether the device is
 * online now and again on every change of the default network (the activity shows or hides the
 * "no internet" snackbar from it).
 */
class AppUserSettingsStore(private val context: Context) {

    private val connection = NetworkConnectionChecker(context)

    val isNetworkAvailable: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        trySend(connection.isNetworkAvailable())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(connection.isNetworkAvailable())
            }
        }
        manager?.registerDefaultNetworkCallback(callback)
        awaitClose { runCatching { manager?.unregisterNetworkCallback(callback) } }
    }.distinctUntilChanged()
}
