/*
 * Holds one food order as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName. Every property except guid is nullable, so an absent key leaves that property
 * null instead of stopping the parse. Dishes arrive through DishWrapper and the payment breakdown
 * through the nested OrderDeliveryResponse, whose own total is separate from the total kept here.
 */
package veldalin.nambaone.wallet.data.food.model

import app.food.cafe.OrderStatus
import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

/**
 * Latitude and longitude are independent nullables, so code that builds a delivery location has to
 * check both before using either.
 */
data class FoodOrderItemResponse(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("customerGuid")
    val customerGuid: String?,
    @SerializedName("externalOrderId")
    val externalOrderId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: PhoneNumber?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String?,
    @SerializedName("status")
    val status: OrderStatus?,
    @SerializedName("dishes")
    val dishes: DishWrapper?,
    @SerializedName("orderPaymentDetails")
    val orderPaymentDetails: OrderDeliveryResponse?,
    @SerializedName("total")
    val total: Amount?,
    @SerializedName("timestamp")
    val timestamp: ZonedDateTime?,
    @SerializedName("cafeLogo")
    val cafeLogo: String?,
    @SerializedName("cafeName")
    val cafeName: String?,
    @SerializedName("cafeId")
    val cafeId: String?,
    @SerializedName("deliveryLatitude")
    val deliveryLatitude: Double?,
    @SerializedName("deliveryLongitude")
    val deliveryLongitude: Double?,
    @SerializedName("deliveryDateTime")
    val deliveryDateTime: ZonedDateTime?,
    @SerializedName("notCall")
    val notCall: Boolean?,
    @SerializedName("additionalInfo")
    val additionalInfo: String?
)
