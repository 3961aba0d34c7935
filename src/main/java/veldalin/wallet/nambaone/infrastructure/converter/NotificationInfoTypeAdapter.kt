/*
 * Picks the NotificationInfo subclass from the object's type field, then lets Gson deserialize the
 * whole object, not a nested part, as that subclass.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import veldalin.nambaone.wallet.domain.notification.model.EnumNotificationType
import veldalin.nambaone.wallet.domain.notification.model.NotificationInfo

object NotificationInfoTypeAdapter : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        return if (json is JsonObject) {
            // Without a readable type the notification is dropped as null.
            val type = context.deserialize<EnumNotificationType>(
                json.asJsonObject["type"], EnumNotificationType::class.java
            ) ?: return null

            // Any type not listed here still deserializes, falling back to Basic, so new types
            // degrade instead of being lost.
            val className = when (type) {
                EnumNotificationType.PAYMENT -> NotificationInfo.Payment::class.java
                EnumNotificationType.ERROR -> NotificationInfo
                    .TransactionError::class.java
                EnumNotificationType.INFORMATIONAL -> NotificationInfo.Announce::class.java
                else -> NotificationInfo.Basic::class.java
            }

            context.deserialize<NotificationInfo>(json, className)
        } else {
            null
        }
    }
}
