/*
 * Describes one order as Gson reads it from JSON, with each property bound to the snake_case key
 * in its annotation. Most fields are nullable or defaulted, so a reply that is missing keys still
 * parses. Nested objects come in as their own typed classes, and toString gives a shorter readable
 * dump.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.model.order.OrderDetailCost

/**
 * Prices and costs such as predvPrice, summaryCost and realtimePrice stay as strings, exactly as
 * sent. clientCompany and fines are typed Any?, so Gson fills them with generic maps, lists or
 * primitive values. Only orderTime is a var, so it is the one field that can be changed after
 * parsing.
 */
data class OrderInfo(
    @SerializedName("address") val address: List<AddressItem> = listOf(),
    @SerializedName("client_company") val clientCompany: Any? = null,
    @SerializedName("time_offset") val timeOffset: Int = 0,
    @SerializedName("status_id") val statusId: Int? = null,
    @SerializedName("status_group") val statusGroup: String = "",
    @SerializedName("waiting_prepayment") val waitingPrepayment: Int = 0,
    @SerializedName("status_name") val statusName: String? = null,
    @SerializedName("status_description") val statusDescription: String? = null,
    @SerializedName("route_info") val routeInfo: RouteInfo? = null,
    @SerializedName("order_number") val orderNumber: String = "",
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("order_time") var orderTime: Int = 0,
    @SerializedName("predv_price") val predvPrice: String? = null,
    @SerializedName("finish_time") val finishTime: Long? = null,
    @SerializedName("cart") val cart: Cart? = null,
    @SerializedName("summary_cost") val summaryCost: String? = null,
    @SerializedName("car_data") val carData: CarData? = null,
    @SerializedName("fines") val fines: Any? = null,
    @SerializedName("client") val client: Client? = null,
    @SerializedName("payment") val payment: Payment? = null,
    @SerializedName("tariff") val tariff: Tariff? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("order_type") val orderType: String? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("realtime_price") val realtimePrice: String? = null,
    @SerializedName("client_offered_price") val offeredPrice: String? = null,
    @SerializedName("order_report_link") val orderReportLink : String? = null,
    @SerializedName("detail_cost_info") val detailCostInfo : OrderDetailCost? = null,
) {
    // Lists only part of the fields, in its own order
    override fun toString(): String {
        // Leaves out waitingPrepayment, offeredPrice, orderReportLink and detailCostInfo, so logs
        // built from this string show none of them. Nested values print through their own
        // toString.
        return "OrderInfo(statusDescription=$statusDescription, address=$address, clientCompany=$clientCompany, " +
                "timeOffset=$timeOffset, statusGroup=$statusGroup, statusName=$statusName, routeInfo=$routeInfo, " +
                "orderNumber=$orderNumber, rating=$rating, orderTime=$orderTime, predvPrice=$predvPrice, " +
                "finishTime=$finishTime, cart=$cart, summaryCost=$summaryCost, statusId=$statusId, fines=$fines, " +
                "client=$client, payment=$payment, tariff=$tariff, orderId=$orderId, orderType=$orderType, " +
                "cityId=$cityId, realtimePrice=$realtimePrice)"
    }
}
