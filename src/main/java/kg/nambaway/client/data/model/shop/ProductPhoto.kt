/*
 * Links one photo URL to a product and a section. sort is @Transient, so Gson and Java
 * serialization skip it and it stays 0 unless set.
 */
package kg.nambaway.client.data.model.shop

class ProductPhoto() {

  var id: Long = 0

  var productId: String? = null

  var sectionId: String? = null

  var url: String = ""

  @Transient
  var sort = 0

  constructor(productId: String, sectionId: String, url: String) : this() {
    this.productId = productId
    this.sectionId = sectionId
    this.url = url
  }

  override fun toString(): String {
    return "ProductPhoto(id=$id, productId=$productId, sectionId=$sectionId, url='$url')"
  }
}
