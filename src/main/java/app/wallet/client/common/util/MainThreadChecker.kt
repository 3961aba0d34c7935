package app.wallet.client.common.util

import android.os.Looper

/** Tells whether the caller runs on the main (UI) thread; navigators are registered only there. */
object MainThreadChecker {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
