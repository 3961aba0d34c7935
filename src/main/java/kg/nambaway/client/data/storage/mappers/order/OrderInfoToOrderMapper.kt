/*
 * Converts an OrderInfo response into an Order. It derives a display time and a millisecond time
 * from the order time minus its offset, copies the status and payment data, and hands the
 * addresses to the injected AddressItemToAddressMapper. Which cost field is filled depends on
 * statusGroup.
 */
package kg.nambaway.client.data.storage.mappers.order

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.storage.EntityMapper

class OrderInfoToOrderMapper(
    private val addressItemToAddressMapper: AddressItemToAddressMapper

) : EntityMapper<OrderInfo, Order> {
    override fun responseToCached(item: OrderInfo): Order {
        // A new formatter is built on each call and formats in the device's default locale and
        // time zone.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())


        val order = Order()
        order.orderId = item.orderId.toString()
        order.orderNumber = item.orderNumber.toString()
        // Date(x).time returns x, so both times work out to (orderTime - timeOffset) * 1000
        // milliseconds. For example, orderTime 1000 and timeOffset 100 give 900000.
        order.orderTime = dateFormat.format(Date((item.orderTime - item.timeOffset).toLong()).time * 1000)
        order.createTime = Date((item.orderTime - item.timeOffset).toLong()).time * 1000
        order.status = item.statusGroup
        order.statusId = item.statusId.toString()
        // statusName must be present, or !! throws.
        order.statusLabel = item.statusName!!
        order.statusDescription = item.statusDescription

        // Only a completed order gets fixCost, taken from predvPrice; other statuses do not set
        // it.
        if (order.status == "rejected") order.statusDescription = item.statusDescription
        else if (order.status == "completed") {
            order.fixCost = item.predvPrice
        }

        // payment is required, while cart and tariff are optional, so deliveryType and tariffName
        // can end up null.
        order.paymentType = item.payment!!.type
        order.orderType = item.orderType
        order.deliveryType = item.cart?.deliveryType
        order.tariffName = item.tariff?.name
        order.summaryCost = item.summaryCost
        order.addresses = addressItemToAddressMapper.responseToCachedList(item.address)

        return order
    }

    override fun responseToCachedList(list: List<OrderInfo>): List<Order> {
        val result = ArrayList<Order>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}
