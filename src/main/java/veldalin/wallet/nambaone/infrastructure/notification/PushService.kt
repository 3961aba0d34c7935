/*
 * Receives Firebase Cloud Messaging callbacks. Data payloads are parsed from their "json" entry
 * and dispatched at most once per id-plus-event signature to the handler that the injected
 * registry maps to the event name. Notification payloads are shown as a local notification, and
 * new tokens are handed to the auth manager. Dependencies resolve from the Koin instance in
 * KoinHolder, and dispatch and token registration run on the injected app coroutine scope.
 * Exceptions thrown while a message is being read are logged and swallowed.
 */
package veldalin.wallet.nambaone.infrastructure.notification

import app.analytics.AppCoroutineScope
import app.auth.AuthManager
import app.di.koin.KoinHolder
import app.location.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import events.local.HandlerRegistry
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import com.google.gson.JsonParser

class PushService : FirebaseMessagingService(), KoinComponent {
    private val tokenRepository by inject<AuthManager>()
    private val coroutineScope by inject<AppCoroutineScope>()
    private val notificationRepository by inject<HandlerRegistry>()

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            Timber.tag("PUSH").d("From: " + message.from)

            (if (message.data.isNotEmpty()) message.data else null)?.let { data ->
                val jObject = JsonParser.parseString(data["json"]).asJsonObject

                // A missing or JSON-null "event" or "id" throws here, synchronously, so the catch
                // below logs it.
                jObject.get("event").asString?.let { event ->
                    val signature = jObject.get("id").asString + jObject.get("event").asString
                    // The launched block runs after onMessageReceived returns, so exceptions from
                    // handlers are outside the surrounding try.
                    coroutineScope.launch {
                        val registrar = notificationRepository
                        Timber.tag("___").d(event)
                        // Each signature is dispatched to its handler only once
                        if (registrar.enabledFlags[signature] != true) {
                            // The flag is set before the handler runs, so a redelivered message
                            // with the same signature is skipped even if the first handler call
                            // failed.
                            registrar.enabledFlags[signature] = true
                            registrar.handlers[event]?.handleEvent(event, jObject)
                        }
                    }
                }
            }

            message.notification?.let { notification ->
                Timber.tag("PUSH")
                    .d("Message foreground: " + notification.title + " " + notification.body)

                // A missing title or body is replaced with an empty string.
                NotificationHelper.showNotification(
                    applicationContext,
                    notification.title ?: "",
                    notification.body ?: "",
                    notification.body ?: "",
                    false
                )
            }
        } catch (t: Throwable) {
            Timber.tag("PUSH").e(t, "Failed to process notification")
        }
    }

    override fun onNewToken(token: String) {

        coroutineScope.launch {
            tokenRepository.registerPushToken(token)
        }
    }

    /**
     * The inject delegates above resolve lazily from the Koin instance returned here.
     */
    override fun getKoin(): Koin = KoinHolder.get()
}
