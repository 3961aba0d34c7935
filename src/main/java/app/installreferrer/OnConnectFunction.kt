/*
 * Runs when the install-referrer client connects. Once per installation, as recorded by a boolean
 * preference, it reads the referrer string, splits it into query parameters and logs a campaign
 * install event. Any exception is caught and logged; because the flag is written only after
 * logging succeeds, a failure leaves it unset and the next invocation repeats the attempt.
 */
package app.installreferrer

import android.net.Uri
import timber.log.Timber

class OnConnectFunction(val receiver: ReferrerStore) : (() -> Unit)
{
    override fun invoke()
    {
        try
        {
            if (!receiver.preferences.getBoolean("KEY_INSTALL_REFER_URL", false))
            {
                // The referrer is appended as the query of a fixed store-page address so Uri can
                // split it. For example, a referrer of utm_source=a&utm_medium=b yields the pairs
                // (utm_source, a) and (utm_medium, b).
                val referUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID&" +
                        receiver.referrerClient.installReferrer.installReferrer
                val referUri = Uri.parse(referUrl).buildUpon().build()
                // Missing names or values become empty strings. The filter drops aclid and the id
                // parameter that comes from the fixed prefix.
                val referParams: List<Pair<String, String>> = referUri.queryParameterNames
                    .map { queryParameterName -> Pair(queryParameterName ?: "", referUri.getQueryParameter(queryParameterName) ?: "") }
                    .filter { allowedParam -> allowedParam.first !in arrayOf(
                        "aclid",
                        "id"
                    )}

                receiver.analyticsInteractor.logEventWithProperties(
                    "utm_campaign_install",
                    referUrl,
                    referParams.toTypedArray()
                )
                receiver.preferences.edit().putBoolean("KEY_INSTALL_REFER_URL", true).apply()

                // The connection is ended only on this first-run branch.
                receiver.referrerClient.endConnection()
            }
        }
        catch (exception: Exception)
        {
            Timber.tag("InstallReferManager").e(exception)
        }
        finally
        {
            // Runs on every call, including when the flag skips the work or an exception was
            // caught.
            Timber.tag("InstallReferManager").d("Campaign referrer updated")
        }
    }
}
