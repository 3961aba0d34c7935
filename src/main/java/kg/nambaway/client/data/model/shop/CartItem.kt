/*
 * Represents one cart line: a product type, its additives, a quantity and a price. The first
 * secondary constructor takes additives as a pre-joined additiveIds string and sets sectionId and
 * tariffId. The second takes an additiveList and leaves sectionId unset and tariffId null. equals
 * and hashCode compare the stored fields but not id, productName or additiveList. Two lines with
 * the same content are therefore equal even if only one has been saved.
 */
package kg.nambaway.client.data.model.shop

@Suppress("EqualsOrHashCode", "EqualsWithItself")
class CartItem {

    var id = 0L

    /**
     * Reading any of these lateinit properties before assignment throws. This includes equals,
     * hashCode and toString.
     */
    lateinit var productId: String
    lateinit var sectionId: String
    lateinit var typeId: String
    var productName: String? = null
    var typeName: String? = null
    /**
     * A single String, compared as a whole, so the same ids in a different order make items
     * unequal.
     */
    var additiveIds = ""

    /**
     * Skipped by Gson and ignored by equals and hashCode. Only toString shows it.
     */
    @Transient
    var additiveList = emptyList<Additive>()
    var quantity = 0
    /**
     * Kept as text, so "10.0" and "10" are different prices to equals.
     */
    var price = "0.0"
    var providerId: String? = null
    var tariffId: String? = null
    @Transient
    var sort = 0

    constructor()

    constructor(
        productId: String, sectionId: String, typeId: String, productName: String?,
        typeName: String?, additiveArray: String,
        quantity: Int, price: String, providerId: String?, tariffId: String?
    ) {
        this.productId = productId
        this.sectionId = sectionId
        this.typeId = typeId
        this.productName = productName
        this.typeName = typeName
        this.additiveIds = additiveArray
        this.quantity = quantity
        this.price = price
        this.providerId = providerId
        this.tariffId = tariffId
    }

    /**
     * sectionId is not assigned here. It must be set before equals, hashCode or toString, or the
     * lateinit read throws.
     */
    constructor(
        productId: String, typeId: String, productName: String?, typeName: String?,
        additiveList: List<Additive>, quantity: Int, price: String, providerId: String?
    ) {
        this.productId = productId
        this.typeId = typeId
        this.productName = productName
        this.typeName = typeName
        this.additiveList = additiveList
        this.quantity = quantity
        this.price = price
        this.providerId = providerId
    }

    /**
     * quantity is part of equality. A line with quantity 1 and the same line with quantity 2 are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CartItem

        if (productId != other.productId) return false
        if (sectionId != other.sectionId) return false
        if (typeId != other.typeId) return false
        if (typeName != other.typeName) return false
        if (additiveIds != other.additiveIds) return false
        if (quantity != other.quantity) return false
        if (price != other.price) return false
        if (providerId != other.providerId) return false
        if (tariffId != other.tariffId) return false
        if (sort != other.sort) return false

        return true
    }

    /**
     * Uses exactly the fields equals compares. For example, sort 0 versus 1 changes the final step
     * by 1.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + (typeName?.hashCode() ?: 0)
        result = 31 * result + additiveIds.hashCode()
        result = 31 * result + quantity
        result = 31 * result + price.hashCode()
        result = 31 * result + (providerId?.hashCode() ?: 0)
        result = 31 * result + (tariffId?.hashCode() ?: 0)
        result = 31 * result + sort
        return result
    }

    /**
     * Any id above 0 prints as SAVED. An id of 0 or below prints as NOT saved.
     */
    override fun toString(): String =
        StringBuilder("CartItem(").append(if (id > 0) "SAVED" else "NOT saved")
            .append(", id=").append(id).append(",productId=").append(productId)
            .append(", sectionId=").append(sectionId).append(", typeId=").append(typeId)
            .append(", productName=").append(productName).append(", typeName=").append(typeName)
            .append(", additiveIds='").append(additiveIds).append("', additiveList=")
            .append(additiveList).append(", quantity=").append(quantity).append(", price='")
            .append(price).append("', providerId=").append(providerId).append(", tariffId=")
            .append(tariffId).append(')').toString()
}
