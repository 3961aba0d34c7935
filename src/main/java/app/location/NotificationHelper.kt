/*
 * Builds and posts a high-priority local notification on the default channel, with long text shown
 * when the notification is expanded.
 */
package app.location

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import veldalin.wallet.nambaone.R

/** Shows the app's local notifications. */
object NotificationHelper {

fun showNotification(context: Context, title: String, message: String, bigText: String, autoCancel: Boolean) {
    val channelId = context.getString(R.string.default_notification_channel_id)
    val builder = NotificationCompat.Builder(context, channelId)

    builder.setSmallIcon(R.mipmap.ic_notification)
    builder.setContentTitle(title)
    builder.setContentText(message)

    val bigTextStyle = NotificationCompat.BigTextStyle()
    bigTextStyle.bigText(bigText)

    builder.setStyle(bigTextStyle)
    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    builder.setAutoCancel(autoCancel)

    val notificationManager = NotificationManagerCompat.from(context)
    // The id comes from the title's hash, so a later notification with the same title replaces the
    // earlier one instead of stacking.
    notificationManager.notify(title.hashCode(), builder.build())
}
}
