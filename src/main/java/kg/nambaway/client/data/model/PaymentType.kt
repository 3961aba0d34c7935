/*
 * Holds one payment option as mutable text fields plus a sort value. The overloaded constructors
 * each fill more of paymentId, paymentType, balance and description, leaving the rest empty.
 */
package kg.nambaway.client.data.model

class PaymentType {
    var id: Long = 0
    var paymentId: String = ""
    var paymentType: String = ""
    var balance: String = ""
    var description: String = ""
    /**
     * sort stays 0 from every constructor; only a later assignment changes it.
     */
    var sort = 0

    constructor() {}
    constructor(paymentId: String, paymentType: String) {
        this.paymentId = paymentId
        this.paymentType = paymentType
        sort = 0
    }

    constructor(paymentId: String, paymentType: String, balance: String) {
        this.paymentId = paymentId
        this.paymentType = paymentType
        this.balance = balance
        sort = 0
    }

    constructor(
        paymentId: String,
        paymentType: String,
        balance: String,
        description: String
    ) {
        this.paymentId = paymentId
        this.paymentType = paymentType
        this.balance = balance
        this.description = description
        sort = 0
    }

    override fun toString(): String {
        // toString shows id and the four text fields but not sort.
        return "PaymentType(" +
                "id=" + id +
                ", paymentId='" + paymentId + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", balance='" + balance + '\'' +
                ", description='" + description + '\'' +
                ')'
    }
}
