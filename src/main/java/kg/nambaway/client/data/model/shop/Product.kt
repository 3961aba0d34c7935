/*
 * Holds one shop product as Gson parses it and as the app passes it around, with the product's
 * types and additives attached as separate lists. Fields marked @Transient are skipped by Gson and
 * by Java serialization: images, typesList, additiveList, photo, sectionId and providerId. They
 * must be filled through a constructor or by assignment after parsing. The no-arg constructor
 * leaves productId unset. Each other constructor sets it, and Gson sets it when the JSON carries
 * "id", before uniqueId, equals or hashCode read it.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.model.base.IHasId
import java.io.Serializable

class Product() : IHasId, Serializable {

  /**
   * Maps the JSON key "id". Because it is lateinit, reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  @SerializedName("id")
  lateinit var productId: String

  var name: String = ""

  var description: String = ""

  @Transient
  var images = emptyList<String>()

  @Transient
  var typesList = emptyList<ProductType>()

  @Transient
  var additiveList = emptyList<Additive>()

  @Transient
  var photo = ""

  @SerializedName("badge_id")
  var badgeId: String? = null

  @SerializedName("badge")
  var badge: String? = null

  @SerializedName("type_name")
  var typeName: String? = null

  @SerializedName("type_cost")
  var typeCost: String? = null

  var typeCostDiscount: String? = null

  @SerializedName("type_description")
  var typeDescription: String? = null

  var options: String? = null

  var price: String? = null

  @Transient
  var sectionId: String? = null

  @Transient
  var providerId: String? = null

  var id: Long = 0

  var count = 0

  var isFake = false

  constructor(
    productId: String,
    name: String,
    description: String,
    badgeId: String?,
    badge: String?,
    images: List<String>,
    typeName: String?,
    typeCost: String?,
    typeCostDiscount: String?,
    typeDescription: String?,
    typesList: List<ProductType>,
    additiveList: List<Additive>,
    options: String?,
    price: String?,
    sectionId: String?,
    providerId: String?
  ) : this() {
    this.productId = productId
    this.name = name
    this.description = description
    this.badgeId = badgeId
    this.badge = badge
    this.images = images
    this.typeName = typeName
    this.typeCost = typeCost
    this.typeCostDiscount = typeCostDiscount
    this.typeDescription = typeDescription
    this.typesList = typesList
    this.additiveList = additiveList
    this.options = options
    this.price = price
    this.sectionId = sectionId
    this.providerId = providerId
  }

  constructor(
    productId: String,
    name: String,
    description: String,
    badge: String?,
    typesList: List<ProductType>,
    additiveList: List<Additive>,
  ) : this() {
    this.productId = productId
    this.name = name
    this.description = description
    this.badge = badge
    this.typesList = typesList
    this.additiveList = additiveList
  }

  /**
   * Placeholder product. productId is set to an empty string so that uniqueId, equals and hashCode
   * can read the lateinit field; all other fields keep their defaults.
   */
  constructor(isFake: Boolean) : this() {
    this.productId = ""
    this.isFake = isFake
  }

  override val uniqueId: String
    get() = productId

  /**
   * Equality covers identity, the descriptive text and the type and additive lists. It ignores
   * images, typeName, typeCost, price, options, count, id and isFake, so two items that differ
   * only in count compare equal. The lists are compared element by element in order, using
   * ProductType.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Product

    if (productId != other.productId) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (badgeId != other.badgeId) return false
    if (badge != other.badge) return false
    if (typeDescription != other.typeDescription) return false
    if (typesList != other.typesList) return false
    if (additiveList != other.additiveList) return false
    if (sectionId != other.sectionId) return false
    if (providerId != other.providerId) return false

    return true
  }

  /**
   * Folds the same ten fields as equals with a 31 multiplier, and null optionals count as 0, so
   * equal products hash alike.
   */
  override fun hashCode(): Int {
    var result = productId.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + (badgeId?.hashCode() ?: 0)
    result = 31 * result + (badge?.hashCode() ?: 0)
    result = 31 * result + (typeDescription?.hashCode() ?: 0)
    result = 31 * result + typesList.hashCode()
    result = 31 * result + additiveList.hashCode()
    result = 31 * result + (sectionId?.hashCode() ?: 0)
    result = 31 * result + (providerId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Product(productId=$productId, name=$name, description=$description, badgeId=$badgeId, badge=$badge, images=$images, typeName=$typeName, typeCost=$typeCost, typeDescription=$typeDescription, typesList=$typesList, additiveList=$additiveList, options=$options, price=$price, count=$count, sectionId=$sectionId, providerId=$providerId)"
  }

}
