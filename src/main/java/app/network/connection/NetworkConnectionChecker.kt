package app.network.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Tells whether the device has a network that reaches the internet, and waits for one.
 */
class NetworkConnectionChecker(private val context: Context) {

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /** Whether the default network can reach the internet now. */
    fun isNetworkAvailable(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Returns at once with a network, otherwise suspends until the default network comes up. */
    suspend fun awaitNetwork() {
        if (isNetworkAvailable()) return
        val manager = connectivityManager ?: return
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    runCatching { manager.unregisterNetworkCallback(this) }
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            manager.registerDefaultNetworkCallback(callback)
            continuation.invokeOnCancellation { runCatching { manager.unregisterNetworkCallback(callback) } }
        }
    }
}
