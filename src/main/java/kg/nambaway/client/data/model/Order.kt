/*
 * Holds one order as a mutable record, filled field by field after the empty constructor or
 * starting from a status. Required text fields start empty and counters at zero, while optional
 * details start null and need null checks. It links a Passenger, Address entries and an
 * OrderDetailCost, which toString prints through their own toString.
 */
package kg.nambaway.client.data.model

import kg.nambaway.client.data.model.order.OrderDetailCost

class Order {
    var id: Long = 0
    var orderId: String = ""
    var orderNumber: String = ""
    var status: String = ""
    var statusLabel: String = ""
    var driver: String = ""
    var photo: String = ""
    var car: String = ""
    var cost: String = ""
    /**
     * createTime is a number defaulting to 0, while orderTime is kept as text, so the two cannot
     * be compared without parsing.
     */
    var createTime: Long = 0
    var orderTime: String = ""
    var tariffId: String = ""
    var review: String = ""
    var stars = 0
    var comment: String = ""
    var detailCost: String? = null
    var fixCost: String? = null
    var statusId: String? = null
    var paymentType: String? = null
    var pan: String? = null
    var route: String? = null
    var uuid: String? = null
    var companyId: String? = null
    var statusDescription: String? = null
    var providerAddressId: String? = null
    var orderType: String? = null
    /**
     * Unlike cost and summaryCost, which are strings, the delivery cost is a Double that starts at
     * 0.0.
     */
    var deliveryCost = 0.0
    var deliveryType: String? = null
    var tariffName: String? = null
    var summaryCost: String? = null
    /**
     * bonus starts as the text "0" rather than empty, and it is the one field that toString leaves
     * out.
     */
    var bonus: String = "0"
    var passenger: Passenger? = null
    /**
     * The list is read-only, so changing the addresses means assigning a new list.
     */
    var addresses: List<Address> = emptyList()
    var orderDetailCost: OrderDetailCost? = null

    constructor() {}
    constructor(status: String) {
        this.status = status
    }

    override fun toString(): String {
        // Non-null text fields are wrapped in single quotes, while nullable ones print bare, so an
        // unset value appears as null.
        return "Order(" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", status='" + status + '\'' +
                ", statusLabel='" + statusLabel + '\'' +
                ", driver='" + driver + '\'' +
                ", photo='" + photo + '\'' +
                ", car='" + car + '\'' +
                ", cost='" + cost + '\'' +
                ", createTime=" + createTime +
                ", orderTime='" + orderTime + '\'' +
                ", tariffId='" + tariffId + '\'' +
                ", review='" + review + '\'' +
                ", stars=" + stars +
                ", comment='" + comment + '\'' +
                ", detailCost=" + detailCost +
                ", fixCost=" + fixCost +
                ", statusId=" + statusId +
                ", paymentType=" + paymentType +
                ", pan=" + pan +
                ", route=" + route +
                ", uuid=" + uuid +
                ", companyId=" + companyId +
                ", statusDescription=" + statusDescription +
                ", providerAddressId=" + providerAddressId +
                ", orderType=" + orderType +
                ", deliveryCost=" + deliveryCost +
                ", deliveryType=" + deliveryType +
                ", tariffName=" + tariffName +
                ", summaryCost=" + summaryCost +
                ", passenger=" + passenger +
                ", addresses=" + addresses +
                ", orderDetailCost=" + orderDetailCost +
                ')'
    }
}
