/*
 * Restarts the dependency graph and the UI. It stops the global Koin container, starts a fresh one
 * through the App, and then opens MainActivity.
 */
package app.di2

import android.content.Intent
import veldalin.wallet.nambaone.App
import veldalin.wallet.nambaone.MainActivity

class RestartAction(private val app: App) : () -> Unit {

    override fun invoke() {
        // Close the running container before the app starts a new one
        synchronized(org.koin.core.context.GlobalContext) {
            org.koin.core.context.GlobalContext.stopKoin()
        }

        app.startKoin()

        val mainActivity = MainActivity::class.java
        // CLEAR_TASK drops the existing activities, which still hold objects from the stopped
        // container. NEW_TASK is required when starting from an application context.
        val mainIntent = Intent(app, mainActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(mainIntent)
    }
}
