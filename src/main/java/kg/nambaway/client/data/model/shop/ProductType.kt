/*
 * Describes one purchasable variant of a product with its name, cost and optional discounted cost;
 * Gson places the JSON "id" in typeId.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName

class ProductType() {

  @SerializedName("id")
  var typeId: String = ""

  var name: String = ""

  var cost: String = ""

  var costWithDiscount: String? = null

  var description: String = ""

  @Transient
  var productId: String? = null

  var id: Long = 0

  @Transient
  var sort: Int  = 0

  constructor(
    typeId: String,
    name: String,
    cost: String,
    costWithDiscount: String?,
    description: String
  ) : this() {
    this.typeId = typeId
    this.name = name
    this.cost = cost
    this.costWithDiscount = costWithDiscount
    this.description = description
  }

  /**
   * Compares typeId, name, cost, description and productId. It ignores costWithDiscount, id and
   * sort, so a changed discount alone leaves two types equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ProductType

    if (typeId != other.typeId) return false
    if (name != other.name) return false
    if (cost != other.cost) return false
    if (description != other.description) return false
    if (productId != other.productId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typeId.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + cost.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + (productId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ProductType(typeId='$typeId', name='$name', cost='$cost', costWithDiscount=$costWithDiscount, description='$description', productId=$productId, sort=$sort)"
  }
}
