/*
 * Converts WalletNumber to and from a bare JSON string for Gson: serialize casts its argument to
 * WalletNumber and emits its value as a primitive, and deserialize wraps the primitive's string in
 * a new WalletNumber.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import veldalin.wallet.nambaone.model.WalletNumber
import java.lang.reflect.Type

object WalletNumberTypeAdapter : JsonDeserializer<WalletNumber?>, JsonSerializer<Any> {
    override fun serialize(src: Any, type: Type?, context: JsonSerializationContext?): JsonElement {
        val src = src as WalletNumber
        return JsonPrimitive(src.value)
    }

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): WalletNumber? {
        // Only a null json argument yields null; an element that is not a primitive makes
        // asJsonPrimitive throw.
        return if (json == null) null else WalletNumber(json.asJsonPrimitive.asString)
    }
}
