/*
 * Holds one food order as a plain data class with no behaviour of its own. It groups the customer
 * and contact fields, the order status, the OrderDish lines, an OrderDelivery money breakdown, the
 * total, the cafe details, and the delivery point and time.
 */
package app.food.cafe

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.threeten.bp.ZonedDateTime

/**
 * As a data class, equals and hashCode compare every field, including the dishes list.
 */
data class FoodOrderItem(val id: String,
                         val customerGuid: String,
                         val externalOrderId: String,
                         val name: String,
                         val phone: PhoneNumber,
                         val address: String,
                         val paymentMethodGuid: String,
                         val status: OrderStatus,
                         val dishes: List<OrderDish>,
                         val orderPaymentDetails: OrderDelivery,
                         val total: Amount,
                         val timestamp: ZonedDateTime,
                         val cafeLogo: String,
                         val cafeName: String,
                         val cafeId: String,
                         val deliveryLatitude: Double,
                         val deliveryLongitude: Double,
                         val deliveryDateTime: ZonedDateTime,
                         val notCall: Boolean,
                         val additionalInfo: String)
