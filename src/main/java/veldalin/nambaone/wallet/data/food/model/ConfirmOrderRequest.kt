/*
 * Order confirmation body for Gson: delivery place and time, payment details, notes and dishes,
 * with the phone sent as a derived string under the key phone.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

data class ConfirmOrderRequest(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("cafeId")
    val cafeId: String?,
    @field:SerializedName("address")
    val address: String?,
    @field:SerializedName("deliveryLatitude")
    val deliveryLatitude: Double?,
    @field:SerializedName("deliveryLongitude")
    val deliveryLongitude: Double?,
    @field:SerializedName("deliveryDateTime")
    val deliveryDateTime: ZonedDateTime?,
    @field:SerializedName("notCall")
    val notCall: Boolean?,
    // Not serialized itself; sent as phoneNumber without the country code
    @Transient
    val phone: PhoneNumber?,
    @field:SerializedName("orderPaymentDetails")
    val orderPaymentDetails: OrderDeliveryResponse?,
    @field:SerializedName("additionalInfo")
    val additionalInfo: String?,
    @field:SerializedName("aptFloor")
    val aptFloor: String?,
    @field:SerializedName("dishInfo")
    val dishInfo: List<OrderDishResponse>?,
) {
    /**
     * Computed once at construction, so copy with a new phone recomputes it; being outside the
     * constructor, it takes no part in equals, hashCode or toString. A null phone leaves it null.
     */
    @field:SerializedName("phone")
    val phoneNumber: String? = phone?.valueWithoutCountryCode
}
