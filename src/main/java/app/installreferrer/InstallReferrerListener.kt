/*
 * Adapts install-referrer setup callbacks to two plain functions. A successful setup runs
 * onConnect, and a service disconnect runs onDisconnect. Every other response code is only logged
 * under the InstallReferManager tag.
 */
package app.installreferrer

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import timber.log.Timber

class InstallReferrerListener(private val onConnect: () -> Unit,
                              private val onDisconnect: () -> Unit) : InstallReferrerStateListener
{
    override fun onInstallReferrerSetupFinished(responseCode: Int)
    {
        // Only OK triggers onConnect, and that callback runs before its log line, so an exception
        // thrown by it skips the log. Codes outside these six branches are ignored silently.
        when (responseCode)
        {
            InstallReferrerResponse.OK ->
            {
                onConnect()
                Timber.tag("InstallReferManager").d("Connection Established")
            }
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                Timber.tag("InstallReferManager").d("Feature not supported")
            InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                Timber.tag("InstallReferManager").d("Play service not available")
            InstallReferrerResponse.DEVELOPER_ERROR ->
                Timber.tag("InstallReferManager").d("Incorrect setup")
            InstallReferrerResponse.PERMISSION_ERROR ->
                Timber.tag("InstallReferManager").d("Missing manifest internet permission")
            InstallReferrerResponse.SERVICE_DISCONNECTED ->
                Timber.tag("InstallReferManager").d("Play service not connected")
        }
    }

    override fun onInstallReferrerServiceDisconnected()
    {
        onDisconnect()
    }
}
