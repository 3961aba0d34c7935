/*
 * Holds a shop section parsed by Gson, where the JSON "id" fills the string sectionId rather than
 * the numeric id. Fields marked @Transient (product count, sort, product list, provider, checked
 * flag) are skipped by Gson and set by the constructors or callers. The constructors build an
 * empty section, a plain one, one with its products and checked state, or a placeholder flagged by
 * isFake.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.model.base.IHasId

class Section: IHasId {
    var id: Long = 0
    @SerializedName("id")
    var sectionId = ""
    var name = ""
    var logo = ""

    @Transient
    var productCount = 0

    @Transient
    var sort = 0

    @Transient
    var productList = emptyList<Product>()

    @Transient
    var providerId: String? = null

    @Transient
    var isChecked = false

    var isFake = false

    constructor()

    constructor(sectionId: String, providerId: String, name: String, logo: String) {
        this.sectionId = sectionId
        this.providerId = providerId
        this.name = name
        this.logo = logo
    }

    constructor(sectionId: String, providerId: String, name: String, isChecked: Boolean, productList: List<Product>) {
        this.sectionId = sectionId
        this.providerId = providerId
        this.name = name
        this.isChecked = isChecked
        this.productList = productList
    }

    constructor(isFake: Boolean) {
        this.isFake = isFake
    }

    /**
     * Only sectionId, providerId, name and productCount decide equality, so sections differing
     * just in logo, products, sort or checked state are equal; hashCode mixes the same four fields
     * to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Section

        if (sectionId != other.sectionId) return false
        if (providerId != other.providerId) return false
        if (name != other.name) return false
        if (productCount != other.productCount) return false

        return true
    }

    override val uniqueId: String
        get() = sectionId

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + (providerId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + productCount
        return result
    }

    override fun toString(): String {
        return "Section(sectionId='$sectionId', providerId=$providerId, name='$name', productCount=$productCount, isChecked=$isChecked, productList=$productList, sort=$sort)"
    }
}
