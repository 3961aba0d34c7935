/*
 * Builds a LayoutItemResponse from one JSON layout item. It reads the type enum first, then
 * deserializes the nested details object into the detail class that matches that type. Top-level
 * fields are read by hand with fallbacks, so only type and guid are required.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import veldalin.nambaone.wallet.domain.shared.model.ActionItemDetail
import veldalin.nambaone.wallet.domain.shared.model.BannerItemDetail
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemDetail
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemResponse
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemType
import veldalin.nambaone.wallet.domain.shared.model.MerchantItemDetail
import veldalin.nambaone.wallet.domain.shared.model.MerchantTagItemDetail
import veldalin.nambaone.wallet.domain.shared.model.ServiceItemDetail
import veldalin.nambaone.wallet.domain.shared.model.UtilityItemDetail

object LayoutItemDetailTypeAdapter : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        // Non-object input, including JSON null, yields null rather than an exception.
        if (json !is JsonObject) return null

        // If Gson yields no type, the whole item becomes null.
        val type = context.deserialize<LayoutItemType>(
            json.asJsonObject["type"], LayoutItemType::class.java
        ) ?: return null

        val details = json.asJsonObject["details"]
        // Types without a branch here keep the item but leave details null. A missing details
        // field also gives null through the context.
        val detailInfo = when (type) {
            LayoutItemType.ACTION -> context.deserialize<LayoutItemDetail>(details, ActionItemDetail::class.java)
            LayoutItemType.SERVICE -> context.deserialize<LayoutItemDetail>(details, ServiceItemDetail::class.java)
            LayoutItemType.BANNER -> context.deserialize<LayoutItemDetail>(details, BannerItemDetail::class.java)
            LayoutItemType.UTILITY -> context.deserialize<LayoutItemDetail>(details, UtilityItemDetail::class.java)
            LayoutItemType.MERCHANT_TAG -> context.deserialize<LayoutItemDetail>(
                details,
                MerchantTagItemDetail::class.java
            )
            LayoutItemType.MERCHANT -> context.deserialize<LayoutItemDetail>(details, MerchantItemDetail::class.java)
            else -> null
        }

        // guid has no fallback and must be present. For absent optional fields, url and blockGuid
        // become empty, displayOrder becomes -1 and both flags become false; for example, an
        // object with only type and guid gives displayOrder -1 and isDisplayed false.
        return LayoutItemResponse(
            guid = json.asJsonObject["guid"].asString,
            url = json.asJsonObject["url"]?.asString ?: "",
            blockGuid = json.asJsonObject["blockGuid"]?.asString ?: "",
            displayOrder = json.asJsonObject["displayOrder"]?.asInt ?: -1,
            isDisplayed = json.asJsonObject["isDisplayed"]?.asBoolean ?: false,
            isBlocked = json.asJsonObject["isBlocked"]?.asBoolean ?: false,
            type = type,
            details = detailInfo
        )
    }
}
