package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Gson adapter for [Amount]. On the wire a sum is a number of minor units (tyiyn): 1234 is
 * 12.34 som. JSON null (or a missing value) reads as null.
 */
object AmountTypeAdapter : JsonSerializer<Amount>, JsonDeserializer<Amount> {

    override fun serialize(src: Amount?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        if (src == null) JsonNull.INSTANCE else JsonPrimitive(src.toMinorUnits())

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Amount? {
        if (json == null || json.isJsonNull) return null
        return Amount(json.asBigDecimal.movePointLeft(Amount.SCALE))
    }

    /** Reads minor units written as text, e.g. "1234" -> 12.34; throws NumberFormatException. */
    fun deserialize(value: String): Amount =
        Amount(BigDecimal(value.trim()).movePointLeft(Amount.SCALE))
}
