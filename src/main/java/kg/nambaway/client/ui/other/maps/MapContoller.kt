/*
 * Contract a map fragment fulfils so screens can drive the map without touching its engine. It
 * covers showing free cars and their durations, address and point markers, a route, profile, order
 * and car time, and gestures. Its camera moves take three shared flags for reverse lookup,
 * animation and offset. MapFactory returns FragmentGMap under this type.
 */
package kg.nambaway.client.ui.other.maps

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile

interface MapContoller {


    fun showFreeCars(carList: List<Car>)
    fun showCarsDuration(durationList: List<Int>)

    fun setAddressList(addressList: List<Address>)

    fun onUpdatePoints(withRipple: Boolean)
    fun clearPointsMarkers()


    fun showRoute(coordinates: List<LatLng>?)

    fun onCarBusyEvent(car: Car?)


    fun setGesturesEnabled(enabled: Boolean)

    fun setCurrentLocation(currentLocation: LatLng)

    fun setProfile(profile: Profile?)

    fun setOrder(order: Order?)

    fun setCarTime(time: Int)

    fun onUpdateTenantCity()
    fun showCurrentLocation( coord: LatLng, withReverse: Boolean,  withAnimation: Boolean,  withOffset: Boolean)
    fun moveToAddress( address: Address,  withReverse: Boolean,  withAnimation: Boolean,  withOffset: Boolean)
    fun moveCameraToPoint( latLng: LatLng,  withReverse: Boolean,  withAnimation: Boolean,  withOffset: Boolean)

    fun setOffset(offset: Int)
    fun animateCameraByAddressList()
    fun setShowCurrentLocation(show: Boolean)

    /**
     * Read-only property every implementation must supply with the marker's current coordinates.
     */
    val markerCoords: LatLng


}
