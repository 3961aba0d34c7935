package app.ui.dialog.action

import android.content.Context

/**
 * Opens this application's page in the system settings.
 */
object AppSettings {
    fun open(context: Context) = RationaleDialogs.openSettings(context)
}
