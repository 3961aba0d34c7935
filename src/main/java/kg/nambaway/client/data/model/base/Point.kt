/*
 * Mutable address record whose coordinates are nullable strings; location parses them into a
 * LatLng, and isAddressEmpty reports when either is missing.
 */
package kg.nambaway.client.data.model.base

import com.google.android.gms.maps.model.LatLng

open class Point {
    var label = ""
    var city = ""
    var street = ""
    var house = ""
    var housing = ""
    var porch = ""
    var lat: String? = ""
    var lon: String? = ""
    var comment = ""
    var isChecked = false

    /**
     * Throws if lat or lon is null or not numeric, so check isAddressEmpty first.
     */
    val location: LatLng
        get() = LatLng(lat!!.toDouble(), lon!!.toDouble())

    val isAddressEmpty: Boolean
        get() = lat.isNullOrEmpty() || lon.isNullOrEmpty()
}
