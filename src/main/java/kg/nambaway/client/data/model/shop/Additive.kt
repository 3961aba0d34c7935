/*
 * Holds one product additive read from JSON with Gson, which fills additiveId, name and cost. The
 * @Transient fields are skipped by Gson and must be set by other code. equals and hashCode use the
 * same five fields, so two additives that differ only in id, sectionId or typeId count as equal.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName

@Suppress("EqualsOrHashCode")
class Additive {
    var id: Long = 0

    /**
     * The JSON key "id" maps here as a String. It is not the Long id above.
     */
    @SerializedName("id")
    var additiveId = ""
    var name = ""
    var cost = ""

    /**
     * Transient, so Gson does not read or write it, and it is null or 0 until assigned.
     */
    @Transient
    var productId: String? = null
    @Transient
    var sectionId: String? = null
    @Transient
    var sort: Int = 0
    @Transient
    var typeId: String? = null

    constructor()
    constructor(additiveId: String, name: String, cost: String) {
        this.additiveId = additiveId
        this.name = name
        this.cost = cost
    }

    /**
     * Compares additiveId, name, cost, productId and sort. It leaves out id, sectionId and typeId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Additive
        if (additiveId != other.additiveId) return false
        if (name != other.name) return false
        if (cost != other.cost) return false
        if (productId != other.productId) return false
        if (sort != other.sort) return false
        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal additives always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = additiveId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + sort
        return result
    }

    override fun toString(): String =
        StringBuilder("Additive(id=").append(id).append(", additiveId='")
            .append(additiveId).append("', name='").append(name).append("', cost='").append(cost)
            .append("', sectionId=").append(sectionId).append(", productId=").append(productId)
            .append(", typeId=").append(typeId).append(", sort=")
            .append(sort).append(')').toString()
}
