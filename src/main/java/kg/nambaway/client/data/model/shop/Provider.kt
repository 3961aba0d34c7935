/*
 * Carries a shop provider's profile: logo, cooking and delivery times, delivery type, cutlery
 * terms, the pre-order flag and the minimum order sum. All of these are strings except
 * allowPreOrder and id. With no @SerializedName, Gson reads each field under its own camelCase
 * name. The address list is @Transient, so it comes out of Gson empty and is filled only by the
 * full constructor or a later assignment. No equals is defined, so two Provider objects compare by
 * reference.
 */
package kg.nambaway.client.data.model.shop

class Provider() {

  var providerId: String = ""

  var logo: String = ""

  var name: String = ""

  var description: String = ""

  var averageCookingTime: String = ""

  var averageDeliveryTime: String = ""

  var deliveryType: String = ""

  var cutleryCost: String = ""

  var cutlery: String = ""

  var allowPreOrder: Boolean = true

  var minOrderSum: String = ""

  var id: Long = 0

  @Transient
  var address: List<ProviderAddress> = emptyList()

  @Transient
  var sort: Int = 0

  constructor(
    providerId: String,
    logo: String,
    name: String,
    description: String,
    averageCookingTime: String,
    averageDeliveryTime: String,
    deliveryType: String,
    cutleryCost: String,
    cutlery: String,
    allowPreOrder: Boolean,
    minOrderSum: String,
    addressList: List<ProviderAddress>
  ) : this() {
    this.providerId = providerId
    this.logo = logo
    this.name = name
    this.description = description
    this.averageCookingTime = averageCookingTime
    this.averageDeliveryTime = averageDeliveryTime
    this.deliveryType = deliveryType
    this.cutleryCost = cutleryCost
    this.cutlery = cutlery
    this.allowPreOrder = allowPreOrder
    this.minOrderSum = minOrderSum
    this.address = addressList
  }

  override fun toString(): String {
    return "Provider(id=$id, providerId=$providerId, logo=$logo, name=$name, description=$description, averageCookingTime=$averageCookingTime,  averageDeliveryTime=$averageDeliveryTime, deliveryType=$deliveryType, cutleryCost=$cutleryCost, cutlery=$cutlery, minOrderSum=$minOrderSum, address=$address)"
  }

}
