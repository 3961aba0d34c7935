/*
 * Holds a tariff's bonus payment settings, with the payment method defaulting to "FULL".
 */
package kg.nambaway.client.data.model.tariff

data class BonusData  (
    var id: Long = 0,
) {
    /**
     * Only the four-argument constructor sets this, so reading it on an instance from the default
     * constructor or copy() throws UninitializedPropertyAccessException.
     */
    lateinit var tariffId: String
    var paymentMethod: String = "FULL"
    var maxPaymentType: String? = null
    var maxPayment: String? = null

    constructor(tariffId: String, paymentMethod: String, maxPaymentType: String, maxPayment: String) : this() {
        this.tariffId = tariffId
        this.paymentMethod = paymentMethod
        this.maxPaymentType = maxPaymentType
        this.maxPayment = maxPayment
    }

    /**
     * Only id decides equality and the hash, so two records with the same id but different
     * settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusData) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "BonusData(paymentMethod='$paymentMethod', maxPaymentType=$maxPaymentType, maxPayment=$maxPayment)"
    }
}
