/*
 * Holds the preferences, analytics logger and referrer client that OnConnectFunction reads.
 */
package app.installreferrer

import android.content.SharedPreferences
import app.wallet.interactor.AnalyticsLogger
import com.android.installreferrer.api.InstallReferrerClient

class ReferrerStore(val preferences: SharedPreferences,
                    val analyticsInteractor: AnalyticsLogger)
{
    /**
     * Must be assigned before OnConnectFunction runs; reading it unset throws, and that function's
     * catch block logs the exception.
     */
    lateinit var referrerClient: InstallReferrerClient
}
