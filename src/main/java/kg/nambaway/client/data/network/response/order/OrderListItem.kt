/*
 * Describes one order as Gson reads it from an orders list. Each snake_case JSON key maps to a
 * Kotlin property through its SerializedName. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor, and keys absent from the JSON keep those defaults.
 * Equality and hashing come from the data class and cover all fields, while the hand-written
 * string form leaves one out.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

/**
 * Keys typed Any? (client_company, rating, fines) receive whatever Gson builds for untyped JSON,
 * such as a map, list, Double or String. Prices and costs arrive as strings, and times as Long
 * values. When status_group, status_name or order_number are missing, they read as "new", "" and
 * "" respectively.
 */
data class OrderListItem (
        @SerializedName("status_description") val statusDescription: String? = null,
        @SerializedName("address") val address: List<AddressItem> = emptyList(),
        @SerializedName("client_company") val clientCompany: Any? = null,
        @SerializedName("time_offset") val timeOffset: Long? = null,
        @SerializedName("status_group") val statusGroup: String = "new",
        @SerializedName("status_name") val statusName: String = "",
        @SerializedName("order_number") val orderNumber: String = "",
        @SerializedName("rating") val rating: Any? = null,
        @SerializedName("order_time") val orderTime: Long? = null,
        @SerializedName("predv_price") val predvPrice: String? = null,
        @SerializedName("finish_time") val finishTime: Long? = null,
        @SerializedName("cart") val cart: Cart? = null,
        @SerializedName("summary_cost") val summaryCost: String? = null,
        @SerializedName("status_id") val statusId: Int? = null,
        @SerializedName("car_data") val carData: CarData? = null,
        @SerializedName("fines") val fines: Any? = null,
        @SerializedName("client") val client: Client? = null,
        @SerializedName("payment") val payment: Payment? = null,
        @SerializedName("tariff") val tariff: Tariff? = null,
        @SerializedName("order_id") val orderId: Int? = null,
        @SerializedName("order_type") val orderType: String? = null,
        @SerializedName("city_id") val cityId: Int? = null,
        @SerializedName("realtime_price") val realtimePrice: String? = null
) {

    // carData is not included in the string form
    override fun toString(): String =
            "OrderListItem(statusDescription=$statusDescription, address=$address, clientCompany=$clientCompany, " +
                    "timeOffset=$timeOffset, statusGroup=$statusGroup, statusName=$statusName, " +
                    "orderNumber=$orderNumber, rating=$rating, orderTime=$orderTime, predvPrice=$predvPrice, " +
                    "finishTime=$finishTime, cart=$cart, summaryCost=$summaryCost, statusId=$statusId,  " +
                    "fines=$fines, client=$client, payment=$payment, tariff=$tariff, orderId=$orderId, " +
                    "orderType=$orderType, cityId=$cityId, realtimePrice=$realtimePrice)"
}
