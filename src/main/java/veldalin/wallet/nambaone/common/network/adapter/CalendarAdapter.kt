package veldalin.wallet.nambaone.common.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date

/**
 * Gson adapter registered for both Calendar and Date (app.di4.TypeAdaptersDefinition). Writes
 * ISO-8601 UTC text; reads the same text forms as ZonedDateTimeAdapter or epoch milliseconds, and
 * gives a Date when a Date is asked for, a Calendar otherwise.
 */
object CalendarAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val millis = when (src) {
            is Calendar -> src.timeInMillis
            is Date -> src.time
            else -> return JsonNull.INSTANCE
        }
        return JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC)))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        if (json == null || json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        val millis = if (primitive.isNumber) {
            primitive.asLong
        } else {
            ZonedDateTimeAdapter.parse(primitive.asString)?.toInstant()?.toEpochMilli() ?: return null
        }
        return if (typeOfT == Date::class.java) {
            Date(millis)
        } else {
            Calendar.getInstance().apply { timeInMillis = millis }
        }
    }
}
