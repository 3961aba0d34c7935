/*
 * Reports true as soon as any network known to the connectivity manager is in the CONNECTED state.
 */
package kg.nambaway.client.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkState {

    fun isConnectedToInternet(context: Context?): Boolean {
        // A null context throws here because of the !!.
        val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        var isInternetAvailable = false
        for (networkInfo in manager.allNetworkInfo) {
            if (networkInfo.state === NetworkInfo.State.CONNECTED) {
                isInternetAvailable = true
                break
            }
        }

        return isInternetAvailable
    }
}
