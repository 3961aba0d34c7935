package veldalin.wallet.nambaone.common.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type

/**
 * Gson adapter for ZonedDateTime (registered by app.di4.TypeAdaptersDefinition). Writes ISO-8601
 * with offset; reads ISO-8601 with or without offset (without one, the time is taken as UTC) or
 * epoch milliseconds.
 */
object ZonedDateTimeAdapter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    override fun serialize(src: ZonedDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        if (src == null) JsonNull.INSTANCE else JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src))

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZonedDateTime? {
        if (json == null || json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) {
            return ZonedDateTime.ofInstant(Instant.ofEpochMilli(primitive.asLong), ZoneOffset.UTC)
        }
        return parse(primitive.asString)
    }

    /** Parses ISO-8601 text; a date-time without offset is taken as UTC. Blank text gives null. */
    internal fun parse(text: String): ZonedDateTime? {
        if (text.isBlank()) return null
        return try {
            ZonedDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: Exception) {
            LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(ZoneOffset.UTC)
        }
    }
}
