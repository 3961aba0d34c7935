/*
 * Price of one tariff: the cost with and without discount, plus whether the price is fixed.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class TariffsItem(

    @field:SerializedName("summary_cost")
    var summaryCost: Double = 0.0,

    @field:SerializedName("tariff_id")
    var tariffId: Int = 0,

    @field:SerializedName("summary_cost_no_discount")
    var summaryCostNoDiscount: Double = 0.0,

    @field:SerializedName("is_fix")
    var isFix: Boolean? = null // true если тариф фиксированный
)
