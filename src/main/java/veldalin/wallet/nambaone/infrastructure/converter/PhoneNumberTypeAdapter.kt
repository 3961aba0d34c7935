/*
 * Converts PhoneNumber to and from a bare JSON string, removing spaces on the way out.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

object PhoneNumberTypeAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // Non-primitive input makes asJsonPrimitive throw.
        return if (json == null) null
        else PhoneNumber(json.asJsonPrimitive.asString)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Only spaces are stripped, so "12 34 56" is written as "123456". src must be a
        // PhoneNumber, or the cast throws.
        return JsonPrimitive((src as PhoneNumber).value.replace(" ", ""))
    }
}
