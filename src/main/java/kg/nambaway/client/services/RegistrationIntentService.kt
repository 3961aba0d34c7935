package kg.nambaway.client.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import kg.nambaway.client.data.PreferencesHelper

/**
 * Started by the splash screen once Google Play services are available, to make sure the device
 * has a push registration. The token itself arrives with the launch extras ("device_token") and is
 * saved by the splash screen; this service only records the "empty" marker when none is known
 * yet, so requests that read "device_token" send a defined value. From API 26 it is started as a
 * foreground service, so it shows its short-lived notification before it stops itself.
 */
class RegistrationIntentService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification())
        }
        val preferences = PreferencesHelper(this)
        if (preferences.getText(KEY_DEVICE_TOKEN).isEmpty()) {
            preferences.saveText(KEY_DEVICE_TOKEN, "empty")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN)
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .build()
    }

    companion object {
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val CHANNEL_ID = "registration"
        private const val NOTIFICATION_ID = 7301
    }
}
