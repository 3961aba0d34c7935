/*
 * Holds a banner's image and link with its sort position; the isFake constructor makes an empty
 * placeholder entry.
 */
package kg.nambaway.client.data.model.shop

class ProviderBanner() {

  var linkUrl: String = ""

  var imageUrl: String = ""

  var sort: Int = 0

  var isFake: Boolean = false

  constructor(linkUrl: String, imageUrl: String, sort: Int) : this() {
    this.linkUrl = linkUrl
    this.imageUrl = imageUrl
    this.sort = sort
  }

  constructor(isFake: Boolean) : this() {
    this.isFake = isFake
  }

}
