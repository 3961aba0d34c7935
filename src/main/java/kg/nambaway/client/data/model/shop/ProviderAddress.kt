/*
 * Extends Point with a provider branch's id, its opening period and whether it is open now.
 * Location fields such as label, city, street, lat and lon come from Point. The constructor writes
 * them after this(), so they replace Point's defaults. providerId and sort are @Transient, so
 * after Gson parsing they stay at "" and 0 until set.
 */
package kg.nambaway.client.data.model.shop

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.model.base.Point

class ProviderAddress() : Point() {

  @Transient
  var providerId: String = ""

  @SerializedName("id")
  var addressId: String = ""

  @SerializedName("period")
  var period: String = ""

  @SerializedName("is_working_now")
  var isWorkingNow: Boolean = false

  @Transient
  var sort = 0

  /**
   * Takes lat and lon as strings and leaves providerId and comment at their defaults.
   */
  constructor(
    lat: String,
    lon: String,
    addressId: String,
    isWorkingNow: Boolean,
    label: String,
    city: String,
    street: String,
    house: String,
    housing: String,
    period: String,
    porch: String
  ) : this() {
    this.addressId = addressId
    this.isWorkingNow = isWorkingNow
    this.label = label
    this.city = city
    this.street = street
    this.house = house
    this.housing = housing
    this.period = period
    this.porch = porch
    this.lat = lat
    this.lon = lon
  }

  /**
   * Compares the transient providerId along with every address and location field. So the same
   * branch parsed twice compares unequal if only one copy has had its providerId set. sort is
   * ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ProviderAddress

    if (providerId != other.providerId) return false
    if (addressId != other.addressId) return false
    if (isWorkingNow != other.isWorkingNow) return false
    if (period != other.period) return false
    if (label != other.label) return false
    if (city != other.city) return false
    if (comment != other.comment) return false
    if (street != other.street) return false
    if (house != other.house) return false
    if (housing != other.housing) return false
    if (porch != other.porch) return false
    if (lat != other.lat) return false
    if (lon != other.lon) return false

    return true
  }

  override fun hashCode(): Int {
    var result = providerId.hashCode()
    result = 31 * result + addressId.hashCode()
    result = 31 * result + isWorkingNow.hashCode()
    result = 31 * result + period.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + comment.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + house.hashCode()
    result = 31 * result + housing.hashCode()
    result = 31 * result + porch.hashCode()
    // lat and lon are hashed null-safely and contribute 0 when absent.
    result = 31 * result + (lat?.hashCode() ?: 0)
    result = 31 * result + (lon?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ProviderAddress(providerId='$providerId', addressId='$addressId', isWorkingNow=$isWorkingNow, period='$period', label=$label, city='$city', comment='$comment', street='$street', house='$house', housing='$housing', porch='$porch', lat=$lat, lon=$lon)"
  }

}
