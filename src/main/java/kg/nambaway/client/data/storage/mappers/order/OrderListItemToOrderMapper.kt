/*
 * Converts an OrderListItem from an order list into an Order. It does this the same way as the
 * OrderInfo mapper: times come from the order time minus its offset, status and payment are
 * copied, and addresses go through the injected AddressItemToAddressMapper.
 */
package kg.nambaway.client.data.storage.mappers.order

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.network.response.order.OrderListItem
import kg.nambaway.client.data.storage.EntityMapper

class OrderListItemToOrderMapper(
    private val addressItemToAddressMapper: AddressItemToAddressMapper

) : EntityMapper<OrderListItem, Order> {
    override fun responseToCached(item: OrderListItem): Order {
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())


        val order = Order()
        order.orderId = item.orderId.toString()
        order.orderNumber = item.orderNumber.toString()
        // orderTime and timeOffset must both be present. The display time multiplies their
        // difference by 1000 before building the Date, so 1000 and 100 show the moment 900000 ms.
        order.orderTime =
            dateFormat.format(Date((item.orderTime!! - item.timeOffset!!) * 1000))
        // This gives the same value as the display time, (orderTime - timeOffset) * 1000, because
        // Date(x).time returns x.
        order.createTime = Date(item.orderTime!! - item.timeOffset!!).time * 1000
        order.status = item.statusGroup
        order.statusId = item.statusId.toString()
        order.statusLabel = item.statusName

        // statusDescription is copied only for rejected orders, and fixCost only for completed
        // ones.
        if (order.status == "rejected") order.statusDescription = item.statusDescription
        else if (order.status == "completed") {
            order.fixCost = item.predvPrice
        }

        // payment must be present, while a missing cart or tariff leaves deliveryType or
        // tariffName null.
        order.paymentType = item.payment!!.type
        order.orderType = item.orderType
        order.deliveryType = item.cart?.deliveryType
        order.tariffName = item.tariff?.name
        order.summaryCost = item.summaryCost
        order.addresses = addressItemToAddressMapper.responseToCachedList(item.address)

        return order
    }

    override fun responseToCachedList(list: List<OrderListItem>): List<Order> {
        // Each list item is mapped independently, and input order is kept.
        val result = ArrayList<Order>(list.size)
        list.forEach {
            result.add(this.responseToCached(it))
        }
        return result
    }


}
