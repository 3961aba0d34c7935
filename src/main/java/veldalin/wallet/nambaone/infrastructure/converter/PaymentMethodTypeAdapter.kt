/*
 * Builds a PaymentMethodResponse field by field. Type and currency code are required, details go
 * into the balance or bank-card class chosen by type, and the optional flags pass through as
 * nullable values.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodInfoResponse
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodResponse
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodType

object PaymentMethodTypeAdapter : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        if (json !is JsonObject) return null

        val type = context.deserialize<PaymentMethodType>(
            json.asJsonObject["type"], PaymentMethodType::class.java
        ) ?: return null

        // As with the type, a missing currency code drops the whole payment method as null.
        val currencyCode =
            context.deserialize<Currency>(json.asJsonObject["currencyCode"], Currency::class.java)
                ?: return null

        val details = json.asJsonObject["details"]
        // Other types get Absent directly, and the trailing elvis also turns a null balance or
        // card result into Absent, so details is never null. For example, a BANK_CARD entry
        // without details yields Absent.
        val detailsInfo = when (type) {
            PaymentMethodType.BALANCE ->
                context.deserialize<PaymentMethodInfoResponse>(
                    details,
                    PaymentMethodInfoResponse.BalanceResponse::class.java
                )
            PaymentMethodType.BANK_CARD ->
                context.deserialize<PaymentMethodInfoResponse>(
                    details,
                    PaymentMethodInfoResponse.BankCardResponse::class.java
                )
            else -> PaymentMethodInfoResponse.Absent
        } ?: PaymentMethodInfoResponse.Absent

        return PaymentMethodResponse(
            guid = json.asJsonObject.get("guid").asString,
            isDefault = json.asJsonObject["isDefault"]?.asBoolean,
            currencyCode = currencyCode,
            details = detailsInfo,
            type = type,
            isEnabled = json.asJsonObject["isEnabled"]?.asBoolean
        )
    }
}
