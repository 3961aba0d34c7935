/*
 * Chooses between the customer and merchant payload response classes from the object's type field,
 * then deserializes the full object as that class.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import veldalin.nambaone.wallet.data.payment.model.CustomerPayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PayloadResponse
import veldalin.nambaone.wallet.data.payment.model.PaymentPayloadResponse
import veldalin.nambaone.wallet.domain.payment.model.EnumPaymentPayload

object PayloadEntityTypeAdapter : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        return if (json is JsonObject) {
            // A missing type gives null instead of a payload.
            val payloadType = context.deserialize<EnumPaymentPayload>(
                json.asJsonObject["type"], EnumPaymentPayload::class.java
            ) ?: return null

            // This when is used as a value and has no else, so it must name every
            // EnumPaymentPayload constant. Adding a constant breaks compilation until a branch is
            // added here.
            val className = when (payloadType) {
                EnumPaymentPayload.CUSTOMER -> CustomerPayloadResponse::class.java
                EnumPaymentPayload.MERCHANT -> PaymentPayloadResponse::class.java
            }

            context.deserialize<PayloadResponse>(json, className)
        } else {
            null
        }
    }
}
