/*
 * Holds a cost breakdown that Gson builds from JSON, each property bound to its snake_case key by
 * @SerializedName. Nearly all amounts, distances and times arrive as nullable strings, so any
 * arithmetic needs parsing and a null check first. Keys whose shape is not fixed are typed Any?,
 * and only detailId, orderId, time and isFixByDispatcher are typed Int?. Every property starts as
 * null, so a key missing from the JSON stays null rather than failing. toString lists every
 * property in declaration order for logging.
 */
package kg.nambaway.client.data.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the object go through Java serialization, which also needs the runtime values
 * held in the Any? fields to be serializable, or writing fails with NotSerializableException.
 */
class OrderDetailCost : Serializable {
    /**
     * Gson matches on the annotation string, not the property name: renaming a property is
     * harmless, but editing a key string silently leaves that property null.
     */
    @SerializedName("detail_id")
    var detailId: Int? = null
    @SerializedName("order_id")
    var orderId: Int? = null
    /**
     * accrual_city and accrual_out open a series of city/out pairs; each city-prefixed property
     * below has an out counterpart declared nearby.
     */
    @SerializedName("accrual_city")
    var accrualCity: String? = null
    @SerializedName("accrual_out")
    var accrualOut: String? = null
    @SerializedName("summary_distance")
    var summaryDistance: String? = null
    @SerializedName("summary_cost")
    var summaryCost: String? = null
    @SerializedName("summary_time")
    var summaryTime: String? = null
    @SerializedName("city_time")
    var cityTime: String? = null
    @SerializedName("city_distance")
    var cityDistance: String? = null
    @SerializedName("city_cost")
    var cityCost: String? = null
    @SerializedName("out_city_time")
    var outCityTime: String? = null
    @SerializedName("out_city_distance")
    var outCityDistance: String? = null
    @SerializedName("out_city_cost")
    var outCityCost: String? = null
    @SerializedName("city_time_wait")
    var cityTimeWait: String? = null
    @SerializedName("out_time_wait")
    var outTimeWait: String? = null
    @SerializedName("before_time_wait")
    var beforeTimeWait: String? = null
    @SerializedName("additional_cost")
    var additionalCost: String? = null
    /**
     * Flag kept as a String, unlike isFixByDispatcher, which is an Int?, so the two are tested in
     * different ways.
     */
    @SerializedName("is_fix")
    var isFix: String? = null
    @SerializedName("city_next_km_price")
    var cityNextKmPrice: String? = null
    @SerializedName("out_next_km_price")
    var outNextKmPrice: String? = null
    @SerializedName("supply_price")
    var supplyPrice: String? = null
    @SerializedName("city_wait_time")
    var cityWaitTime: String? = null
    @SerializedName("out_wait_time")
    var outWaitTime: String? = null
    @SerializedName("city_wait_driving")
    var cityWaitDriving: String? = null
    @SerializedName("out_wait_driving")
    var outWaitDriving: String? = null
    @SerializedName("city_wait_price")
    var cityWaitPrice: String? = null
    @SerializedName("out_wait_price")
    var outWaitPrice: String? = null
    /**
     * Integer property: Gson accepts a JSON number or numeric string here, but a fractional value
     * such as 12.5 makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("time")
    var time: Int? = null
    @SerializedName("distance_for_plant")
    var distanceForPlant: String? = null
    @SerializedName("planting_price")
    var plantingPrice: String? = null
    @SerializedName("planting_include")
    var plantingInclude: String? = null
    @SerializedName("start_point_location")
    var startPointLocation: String? = null
    @SerializedName("city_wait_cost")
    var cityWaitCost: String? = null
    @SerializedName("out_wait_cost")
    var outWaitCost: String? = null
    @SerializedName("distance_for_plant_cost")
    var distanceForPlantCost: String? = null
    @SerializedName("before_time_wait_cost")
    var beforeTimeWaitCost: String? = null
    /**
     * Any? takes whatever Gson produces for the key; with default settings that is a Double for a
     * number, a String, a Boolean, or a map or list for nested JSON, so readers must check the
     * type before use.
     */
    @SerializedName("bonus")
    var bonus: Any? = null
    @SerializedName("writeoff_bonus_id")
    var writeOffBonusId: Any? = null
    @SerializedName("refill_bonus_id")
    var refillBonusId: Any? = null
    @SerializedName("refill_bonus")
    var refillBonus: Any? = null
    @SerializedName("city_cost_time")
    var cityCostTime: String? = null
    @SerializedName("out_city_cost_time")
    var outCityCostTime: String? = null
    @SerializedName("planting_include_time")
    var plantingIncludeTime: String? = null
    @SerializedName("city_next_km_price_time")
    var cityNextKmPriceTime: String? = null
    @SerializedName("out_next_km_price_time")
    var outNextKmPriceTime: String? = null
    @SerializedName("city_next_cost_unit")
    var cityNextCostUnit: String? = null
    @SerializedName("out_next_cost_unit")
    var outNextCostUnit: String? = null
    @SerializedName("commission")
    var commission: String? = null
    @SerializedName("surcharge")
    var surcharge: String? = null
    @SerializedName("tax")
    var tax: String? = null
    /**
     * With default Gson settings, a JSON value of 10 reads back as the Double 10.0, so equality
     * checks against Int values fail.
     */
    @SerializedName("promo_discount_value")
    var promoDiscountValue: Any? = null
    @SerializedName("promo_discount_percent")
    var promoDiscountPercent: Any? = null
    @SerializedName("worker_tariff_id")
    var workerTariffId: Any? = null
    @SerializedName("partner_commission")
    var partnerCommission: Any? = null
    /**
     * Must be a JSON string, number or boolean; a nested object or array under this key makes Gson
     * throw instead of filling the field.
     */
    @SerializedName("intervals_data")
    var intervalsData: String? = null
    @SerializedName("agent_commission")
    var agentCommission: Any? = null
    @SerializedName("tenant_reward")
    var tenantReward: Any? = null
    /**
     * Int? flag; a JSON true or false here fails to parse, since Gson's integer reader does not
     * accept booleans.
     */
    @SerializedName("is_fix_by_dispatcher")
    var isFixByDispatcher: Int? = null

    /**
     * Builds the text by plain concatenation, so a null property prints as null and Any? values
     * use their own toString, for example 10.0 for a numeric promo. New properties must be added
     * here by hand to keep the output complete.
     */
    override fun toString(): String {
        return "OrderDetailCost(detailId=" + this.detailId + ", orderId=" + this.orderId + ", accrualCity=" + this.accrualCity + ", accrualOut=" + this.accrualOut + ", summaryDistance=" + this.summaryDistance + ", summaryCost=" + this.summaryCost + ", summaryTime=" + this.summaryTime + ", cityTime=" + this.cityTime + ", cityDistance=" + this.cityDistance + ", cityCost=" + this.cityCost + ", outCityTime=" + this.outCityTime + ", outCityDistance=" + this.outCityDistance + ", outCityCost=" + this.outCityCost + ", cityTimeWait=" + this.cityTimeWait + ", outTimeWait=" + this.outTimeWait + ", beforeTimeWait=" + this.beforeTimeWait + ", additionalCost=" + this.additionalCost + ", isFix=" + this.isFix + ", cityNextKmPrice=" + this.cityNextKmPrice + ", outNextKmPrice=" + this.outNextKmPrice + ", supplyPrice=" + this.supplyPrice + ", cityWaitTime=" + this.cityWaitTime + ", outWaitTime=" + this.outWaitTime + ", cityWaitDriving=" + this.cityWaitDriving + ", outWaitDriving=" + this.outWaitDriving + ", cityWaitPrice=" + this.cityWaitPrice + ", outWaitPrice=" + this.outWaitPrice + ", time=" + this.time + ", distanceForPlant=" + this.distanceForPlant + ", plantingPrice=" + this.plantingPrice + ", plantingInclude=" + this.plantingInclude + ", startPointLocation=" + this.startPointLocation + ", cityWaitCost=" + this.cityWaitCost + ", outWaitCost=" + this.outWaitCost + ", distanceForPlantCost=" + this.distanceForPlantCost + ", beforeTimeWaitCost=" + this.beforeTimeWaitCost + ", bonus=" + this.bonus + ", writeOffBonusId=" + this.writeOffBonusId + ", refillBonusId=" + this.refillBonusId + ", refillBonus=" + this.refillBonus + ", cityCostTime=" + this.cityCostTime + ", outCityCostTime=" + this.outCityCostTime + ", plantingIncludeTime=" + this.plantingIncludeTime + ", cityNextKmPriceTime=" + this.cityNextKmPriceTime + ", outNextKmPriceTime=" + this.outNextKmPriceTime + ", cityNextCostUnit=" + this.cityNextCostUnit + ", outNextCostUnit=" + this.outNextCostUnit + ", commission=" + this.commission + ", surcharge=" + this.surcharge + ", tax=" + this.tax + ", promoDiscountValue=" + this.promoDiscountValue + ", promoDiscountPercent=" + this.promoDiscountPercent + ", workerTariffId=" + this.workerTariffId + ", partnerCommission=" + this.partnerCommission + ", intervalsData=" + this.intervalsData + ", agentCommission=" + this.agentCommission + ", tenantReward=" + this.tenantReward + ", isFixByDispatcher=" + this.isFixByDispatcher + ')'
    }
}
