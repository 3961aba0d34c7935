/*
 * Holds one tariff as Gson reads it from JSON. Annotations on the backing fields map snake_case
 * keys onto these properties, and unannotated properties are matched by their own names. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
 * from the payload keep these defaults.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

/**
 * require_prepayment and client_can_offer_price arrive as Ints, not Booleans. min_pre_order_time
 * is text that defaults to "0.00". providerId is the only var, so it can be reassigned after
 * parsing, and it defaults to "0" rather than null.
 */
class TariffResponse(

    @field:SerializedName("tariff_id")
    val tariffId: String = "",

    @field:SerializedName("delivery_calculation_type")
    val deliveryCalculationType: String? = null,

    @field:SerializedName("require_prepayment")
    val isPrepaymentRequired: Int? = null,

    val city: TariffArea? = null,

    @field:SerializedName("logo_thumb")
    val logoThumb: String? = null,

    @field:SerializedName("tariff_name")
    val tariffName: String? = null,

    @field:SerializedName("for_shop")
    val forShop: String? = null,

    @field:SerializedName("client_can_offer_price")
    val canOfferPrice: Int? = null,

    @field:SerializedName("min_pre_order_time")
    val minPreOrderTime: String = "0.00",

    val description: String? = null,

    @field:SerializedName("additional_options")
    val additionalOptions: List<AdditionalOptionsItem> = emptyList(),

    @field:SerializedName("client_type")
    val clientType: List<String> = emptyList(),

    val type: String? = null,

    val companies: List<String> = emptyList(),

    @field:SerializedName("car_class_id")
    val carClassId: Int? = null,

    @field:SerializedName("tariff_group_id")
    val tariffGroupId: String? = null,

    @field:SerializedName("is_bonus")
    val isBonus: Int = 0,

    @field:SerializedName("provider_id")
    var providerId: String? = "0",

    val logo: String? = null,

    val track: TariffArea? = null,

    @field:SerializedName("quantitative_info")
    val quantitativeInfo: TariffQuantitativeInfo? = null,

    @field:SerializedName("position_id")
    val positionId: Int? = null,

    @field:SerializedName("city_id")
    val cityId: String = ""
)
