/*
 * Shows the ride map on the Google Maps SDK and drives it from outside through the MapContoller
 * methods, reporting back through MapFragmentCallback. Callers push state first (address list,
 * order, free cars, durations, route, current location), then ask for redraws such as
 * onUpdatePoints, showCarsDuration or showRoute; redraw calls that arrive before onMapReady leave
 * the map untouched because googleMap is still null. Camera idles after a gesture or an explicit
 * reverse move detect the city, save it to the profile and ask the callback for reverse geocoding.
 * Marker lists, the route polyline, the busy-car marker and the ripple overlay are held in fields
 * so each redraw can remove the previous drawing first.
 */
package kg.nambaway.client.ui.other.maps.google

import android.animation.FloatEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import java.util.concurrent.TimeUnit
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.storage.dao.ProfileDao
import kg.nambaway.client.data.storage.dao.TenantDao
import kg.nambaway.client.ui.other.maps.MapContoller
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.tracking.taxi.TrackingTaxiFragment
import kg.nambaway.client.util.DetectCity
import kg.nambaway.client.util.MediaTools
import kg.nambaway.client.util.ui.UiUtils
import org.koin.android.ext.android.inject

/**
 * Location layer calls are made without a runtime permission check here, so callers of
 * setShowCurrentLocation must hold location permission first.
 */
@SuppressLint("MissingPermission")
class FragmentGMap() : SupportMapFragment(), MapContoller, OnMapReadyCallback {

    private var callBack: MapFactory.MapFragmentCallback? = null
    /**
     * Map mode passed to onMapReady: the tile-overlay modes, the hybrid mode, or the normal map
     * for every other value.
     */
    private var type = 1
    /**
     * Bottom map padding in pixels; the camera target sits in the middle of the unpadded area, so
     * a padding of 400 lifts the visual center by 200 px.
     */
    private var mapOffset = 0
    /**
     * When true, onMapReady does not jump the camera to currentlocation.
     */
    private var isActiveState = false

    constructor(
        callBack: MapFactory.MapFragmentCallback,
        type: Int,
        offset: Int,
        activeState: Boolean,
    ) : this() {
        isActiveState = activeState
        this.callBack = callBack
        mapOffset = offset
        this.type = type
    }

    private var TAG = FragmentGMap::class.java.simpleName
    private var circle: GroundOverlay? = null
    private var timeMarker: Marker? = null
    private var carMarker: Marker? = null
    private var googleMap: GoogleMap? = null
    private var addressList: MutableList<Address> = mutableListOf()
    private var cars: MutableList<Marker> = mutableListOf()
    /**
     * Markers for the order's addresses; the red pickup marker (including timeMarker) and the blue
     * ones all go here so clearPointsMarkers removes them together.
     */
    var points: MutableList<Marker> = mutableListOf()
    private var route: Polyline? = null
    private var isAnchorEnabled = true
    /**
     * Set when the busy-car marker is first created and cleared by a user gesture; while set,
     * showCurrentLocation does not re-arm address centering.
     */
    private var centerCameraByCar = false
    /**
     * When true, the next onUpdatePoints fits the camera to the markers; onCameraIdle clears it on
     * every idle.
     */
    private var centerCameraByAddresses = true
    private lateinit var routeOptions: PolylineOptions
    /**
     * Last list given to showFreeCars, kept so showCarsDuration and the camera-move listener can
     * redraw the car markers.
     */
    private var freeCarList: MutableList<Car> = mutableListOf()
    private var valueAnimator: ValueAnimator? = null
    /**
     * Placeholder order until setOrder; many branches below key off status "temp", "new" and
     * "car_assigned".
     */
    private var order = Order("temp")
    /**
     * Used by onMapReady to decide the first camera position; null means no location has been
     * supplied yet.
     */
    private var currentlocation: LatLng? = null
    private var mOriginalContentView: View? = null
    private var city: City? = null
    private var detectCity: DetectCity? = null
    private val tenantDao: TenantDao by inject()
    private var profile: Profile? = null
    private val profileDao: ProfileDao by inject()
    /**
     * Nearest car time in whole minutes, before clamping to 1; a value above 0 with status "temp"
     * makes onUpdatePoints draw the pickup pin as timeMarker.
     */
    private var nearestDuration = 0

    companion object {
        /**
         * Map states sent through onMapChangedState: START when the camera begins moving or the
         * map becomes ready, IDLE after an armed camera idle.
         */
        const val STATE_START = 1
        const val STATE_IDLE = 2

        fun newInstance(
            callBack: MapFactory.MapFragmentCallback,
            type: Int,
            offset: Int,
            activeState: Boolean,
        ): FragmentGMap {
            return FragmentGMap(callBack, type, offset, activeState)
        }
    }

    private var accentColor = 0
    /**
     * Arms reverse geocoding for the next camera idle; onCameraIdle does its work only when this
     * is true and then clears it.
     */
    private var isMovedWithReverse = true

    @SuppressLint("ResourceType")
    override fun onMapReady(map: GoogleMap?) {
        // Index 0 is the content background and index 1 the accent; both fall back to the black
        // text color when the theme does not define them.
        val typedArray = requireActivity().obtainStyledAttributes(
            intArrayOf(
                R.attr.taxi_content_bg,
                R.attr.taxi_accent_bg
            )
        )
        // The try/finally makes sure the typed array is recycled even if a color lookup throws.
        val textBlack = try {
            val textBlack1 = requireActivity().resources.getColor(
                typedArray.getResourceId(0, R.color.textColorBlack),
                requireActivity().theme
            )
            val textBlack2 = requireActivity().resources.getColor(
                typedArray.getResourceId(1, R.color.textColorBlack),
                requireActivity().theme
            )
            accentColor = textBlack2
            textBlack1
        } finally {
            typedArray.recycle()
        }

        // A dark content background switches the map to the night style, so map colors follow the
        // app theme.
        if (UiUtils.isColorDark(textBlack)) {
            val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                activity, R.raw.mapstyle_night
            )
            map?.setMapStyle(mapStyleOptions)
        }
        this.googleMap = map
        // Reported before the map is set up, so the caller treats the map as moving until the
        // first armed idle.
        callBack?.onMapChangedState(STATE_START)
        // Tile modes turn off the base map and draw tiles fetched by CustomTileProvider from a URL
        // template with x, y and z placeholders.
        googleMap?.let {
            // types 4 and 5 draw third-party tiles over an empty map
            if (type == MapFactory.MAP_TYPE_GIS || type == MapFactory.MAP_TYPE_OSM) {
                it.mapType = GoogleMap.MAP_TYPE_NONE
                it.addTileOverlay(
                    TileOverlayOptions().tileProvider(
                        MapFactory.CustomTileProvider(
                            if (type == MapFactory.MAP_TYPE_GIS) "https://tile0.maps.2gis.com/tiles?x={x}&y={y}&z={z}&v=1"
                            else "https://a.tile.openstreetmap.org/{z}/{x}/{y}.png"
                        )
                    )
                )
            } else if (type == MapFactory.MAP_TYPE_GOOGLE_HYBRID) {
                it.mapType = GoogleMap.MAP_TYPE_HYBRID
            } else {
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
            // Padding is reapplied here because setOffset calls made before the map was ready only
            // stored the value.
            it.setPadding(0, 0, 0, mapOffset)
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.isMyLocationEnabled = false
            // Every idle runs onCameraIdle, but it only reports and reverse geocodes when
            // isMovedWithReverse was armed.
            it.setOnCameraIdleListener {
                onCameraIdle()
            }
            // Inside this listener it is the move reason, not the map.
            it.setOnCameraMoveStartedListener {
                // A user drag stops following the assigned car, and with at most one address the
                // new center will be reverse geocoded as the pickup point.
                if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    centerCameraByCar = false
                    if (addressList.size <= 1) isMovedWithReverse = true
                    "REVERSE_TEST_2 isMovedWithReverse: $isMovedWithReverse"
                }
                callBack?.onMapChangedState(STATE_START)
                // While a single-address order is still "temp", the free cars are redrawn at the
                // start of every camera move.
                if (addressList.size == 1 && order.status == "temp") showFreeCars(freeCarList)
            }

            // Sends the screen pixel of the camera target so the caller can place its own center
            // pin over it.
            callBack?.let { callback ->
                val position = LatLng(
                    it.cameraPosition.target.latitude,
                    it.cameraPosition.target.longitude
                )

                val point = it.projection.toScreenLocation(position)
                callback.onMarkerPositionReceived(point)
            }
        }
        // With no location supplied, the first tenant city or the default coordinates become the
        // start point.
        if (currentlocation == null) {
            city = tenantDao.getFirstCity()
            currentlocation = if (city != null) LatLng(city!!.lat, city!!.lon)
            else LatLng(AppConstants.DEFAULT_LAT, AppConstants.DEFAULT_LON)
        } else {
            // With a known location and at least one address, the detected city's coordinates
            // overwrite the first address as strings; setAddressList copies only the list, so
            // these writes reach the caller's Address objects too.
            currentlocation?.let { coord ->
                if (!addressList.isNullOrEmpty()) {
                    detectCity?.let { detect ->
                        city = detect.getCity(
                            coord.latitude,
                            coord.longitude
                        )
                        city?.let {
                            addressList[0].lat = coord.latitude.toString()
                            addressList[0].lon = coord.longitude.toString()
                            // The profile city is updated in memory and in storage so both agree.
                            profile?.let { p ->
                                p.cityId = it.cityId
                                profileDao.setProfileCityId(p.id, it.cityId)
                            }
                            callBack?.onPolygonDetect(it)
                        }
                    }
                }
            }
        }

        // A non-active map jumps without animation or reverse geocoding; an active one keeps
        // whatever camera the caller sets.
        if (!isActiveState) currentlocation?.let {
            showCurrentLocation(
                it,
                withReverse = false,
                withAnimation = false,
                withOffset = true
            )
        }
        // A draft with pickup and destination is redrawn at once without ripples, since callers
        // may have set points before the map was ready.
        if (order.status == "temp" && addressList.size > 1) onUpdatePoints(false)
    }

    private fun clearRoute() {
        route?.remove()
    }

    private fun clearBusyCarMarker() {
        carMarker?.remove()
    }

    private fun clearFreeCarMarkers() {
        cars.forEach {
            it.remove()
        }
        cars.clear()
    }

    private fun clearTimeMarker() {
        timeMarker?.remove()
    }

    override fun clearPointsMarkers() {
        points.forEach {
            it.remove()
        }
        points.clear()
    }

    /**
     * Assumes carMarker exists; the camera zooms to DEFAULT_ZOOM around the busy car.
     */
    private fun moveCameraToAssignedCar() {
        googleMap?.let { it ->
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    carMarker?.position,
                    AppConstants.DEFAULT_ZOOM
                )
            )
        }
    }

    /**
     * Before onMapReady this returns (0.0, 0.0) rather than failing, so callers must treat that
     * value as no position.
     */
    override val markerCoords: LatLng get() {
        if (googleMap != null) {
            return googleMap!!.cameraPosition.target
        }
        return LatLng(0.0, 0.0)
    }

    /**
     * withOffset is accepted for the interface but has no effect here; the camera always centers
     * exactly on latLng.
     */
    override fun moveCameraToPoint(
        latLng: LatLng,
        withReverse: Boolean,
        withAnimation: Boolean,
        withOffset: Boolean,
    ) {
        if (withReverse) isMovedWithReverse = true
        googleMap?.let {
            val update = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants.DEFAULT_ZOOM)
            if (withAnimation) it.animateCamera(update) else it.moveCamera(update)
        }
    }

    /**
     * Addresses with an empty lat are skipped; any exception raised while reading the location or
     * moving the camera is printed and swallowed.
     */
    override fun moveToAddress(
        address: Address,
        withReverse: Boolean,
        withAnimation: Boolean,
        withOffset: Boolean,
    ) {
        if (address.lat!!.isNotEmpty()) try {
            moveCameraToPoint(
                latLng = address.location,
                withReverse = withReverse,
                withAnimation = withAnimation,
                withOffset = withOffset
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first event creates the marker and starts following the car; later events only move it,
     * and every event applies the car's bearing as rotation.
     */
    override fun onCarBusyEvent(car: Car?) {
        "onCarBusyEvent, centerCameraByCar: $centerCameraByCar"
        car?.let { c ->
            googleMap?.let { map ->
                if (carMarker == null) {
                    // Icon chosen by carClass code; unknown codes fall back to the econom icon,
                    // the same table as in showFreeCars.
                    val iconResId = when (car.carClass) {
                        "1" -> R.drawable.ic_car_econom
                        "2" -> R.drawable.ic_car_comfort
                        "71" -> R.drawable.ic_car_standart
                        else -> R.drawable.ic_car_econom
                    }
                    val markerOptions = MarkerOptions()
                        .position(LatLng(c.lat, c.lon))
                        .anchor(0.5f, 0.5f)
                    carMarker =
                        map.addMarker(
                            markerOptions
                                .icon(
                                    MediaTools.bitmapDescriptorFromVector(
                                        requireActivity(),
                                        iconResId
                                    )
                                )
                        )
                    centerCameraByCar = true
                } else {
                    carMarker?.position = LatLng(c.lat, c.lon)
                }
                carMarker?.rotation = car.bearing
            }
        }
    }

    /**
     * Builds the city detector from the tenant's city list with null entries dropped, and loads
     * the profile that camera idles update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detectCity = DetectCity(tenantDao.getCityList()?.filterNotNull() ?: emptyList())
        profile = profileDao.getProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered before the view exists; onMapReady fires later, which is why most methods
        // guard on googleMap.
        getMapAsync(this)
        mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState)
        // Wraps the map view so every touch action is forwarded to the callback; the cast requires
        // TouchableWrapper to be a FrameLayout.
        val touchableWrapper: View =
            TouchableWrapper(requireActivity().applicationContext, object :
                TouchableWrapper.MotionCallback {
                override fun onAction(action: Int) {
                    callBack?.onMotionAction(action)
                }
            })
        (touchableWrapper as FrameLayout).addView(mOriginalContentView)
        return touchableWrapper
    }

    /**
     * Stops the infinite ripple animator before the view goes away so it stops updating the
     * overlay.
     */
    override fun onDestroyView() {
        stopRippleAnimation()
        super.onDestroyView()
    }

    /**
     * Rebuilds the detector after the tenant's city list changes; camera idles before this call
     * use the old list.
     */
    override fun onUpdateTenantCity() {
        detectCity = DetectCity(tenantDao.getCityList()?.filterNotNull() ?: emptyList())
    }

    /**
     * Removes the pickup, address and route drawings and the ripple, then redraws markers from
     * addressList and order, and finally rebuilds the busy-car marker with the tariff icon.
     */
    override fun onUpdatePoints(withRipple: Boolean) {
        "onUpdatePoints: ${points.size}"
        googleMap?.let {
            clearTimeMarker()
            clearPointsMarkers()
            clearRoute()

            stopRippleAnimation()
            // Markers are drawn for a draft with at least two addresses, for any non-"temp" order
            // with one or more addresses, or while the tracking screen is launched.
            if (addressList.size > 1 || (addressList.size >= 1 && order.status != "temp") || TrackingTaxiFragment.isLaunched) {
                addressList.forEachIndexed { index, address ->
                    try {
                        // A "new" order zooms to the pickup point at level 16.
                        if (index == 0 && order.status == "new") it.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                address.location,
                                16f
                            )
                        )
                        // Because && binds tighter than ||, this reads as (temp and a positive
                        // nearest time) or car_assigned.
                        if (index == 0 && (order.status == "temp" && nearestDuration > 0 || order.status == "car_assigned")) {
                            val pin = MediaTools.bitmapDescriptorFromVector(
                                requireActivity(),
                                R.drawable.pointer_red
                            )
                            timeMarker =
                                it
                                    .addMarker(
                                        MarkerOptions()
                                            .position(address.location)
                                            .anchor(0.5f, 0.5f)
                                            .icon(pin)
                                    )
                            // Kept in points as well so clearPointsMarkers removes it along with
                            // the rest.
                            timeMarker?.let { marker -> points.add(marker) }
                        } else {
                            val marker =
                                when (index) {
                                    0 -> {
                                        val pin =
                                            MediaTools.bitmapDescriptorFromVector(
                                                requireActivity(),
                                                R.drawable.pointer_red
                                            )
                                        it.addMarker(
                                            MarkerOptions()
                                                .position(address.location)
                                                .anchor(0.5f, 0.5f)
                                                .icon(pin)
                                        )
                                    }
                                    else -> {
                                        val pin = MediaTools.bitmapDescriptorFromVector(
                                            requireActivity(),
                                            R.drawable.pointer_blue
                                        )
                                        // Destination pins keep the default bottom-center anchor,
                                        // unlike the center-anchored pickup pin.
                                        it.addMarker(
                                            MarkerOptions()
                                                .position(address.location)
                                                .icon(pin)
                                        )
                                    }
                                }

                            points.add(marker!!)
                        }
                        // Ripples pulse around the pickup of a "new" order only when the caller
                        // asks for them.
                        if (index == 0 && order.status == "new" && withRipple) showRipples(address.location)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            } else if (addressList.size == 1 && order.status == "temp" && addressList[0].useType == "AUTOCOMPLETE") {
                googleMap?.let { map ->
                    addressList[0].let {
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(it.location, AppConstants.DEFAULT_ZOOM))
                    }
                }
            }
            // Parsed as (more than one address and "temp") or centerCameraByAddresses; either case
            // fits the camera to the current markers.
            if (addressList.size > 1 && order.status == "temp" || centerCameraByAddresses) animateCameraByMarkers(
                points
            )
            // Busy-car icon by lowercased tariff name; unmatched or null names use the econom
            // icon.
            val iconResId = when (order.tariffName?.lowercase()) {
                "эконом" -> R.drawable.ic_car_econom
                "стандарт" -> R.drawable.ic_car_standart
                "комфорт" -> R.drawable.ic_car_comfort
                else -> R.drawable.ic_car_econom
            }

            // The existing busy-car marker is replaced by a new one at the same position and
            // rotation so its icon matches the order's tariff.
            carMarker?.let { marker ->
                clearBusyCarMarker()
                val markerOptions = MarkerOptions()
                    .position(LatLng(marker.position.latitude, marker.position.longitude))
                    .anchor(0.5f, 0.5f)
                carMarker = googleMap?.addMarker(
                    markerOptions.rotation(marker.rotation)
                        .icon(MediaTools.bitmapDescriptorFromVector(requireActivity(), iconResId))
                )
            }
        }
    }

    override fun setAddressList(addressList: List<Address>) {
        // Stores a copy of the list; nothing is redrawn until onUpdatePoints or showCarsDuration
        // runs.
        this.addressList = addressList.toMutableList()
    }

    override fun setCarTime(time: Int) {
        // Read by onUpdatePoints to choose the pickup marker variant.
        nearestDuration = time
    }

    override fun setCurrentLocation(currentLocation: LatLng) {
        currentlocation = currentLocation
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    /**
     * Stores the padding for onMapReady and applies it now if the map is already ready.
     */
    override fun setOffset(offset: Int) {
        mapOffset = offset
        googleMap?.setPadding(0, 0, 0, mapOffset)
    }

    override fun setOrder(order: Order?) {
        // A null order is ignored and the previous order stays in place.
        order?.let { this.order = it }
    }

    override fun setProfile(profile: Profile?) {
        this.profile = profile
    }

    override fun setShowCurrentLocation(show: Boolean) {
        googleMap?.isMyLocationEnabled = show
    }

    /**
     * Durations are seconds; after sorting, the smallest gives the nearest car time.
     */
    override fun showCarsDuration(durationList: List<Int>) {
        val minutesList = durationList.sortedBy { it }
        "showCarsDuration: $minutesList"
        googleMap?.let {
            // With a car assigned, free cars and duration pins are not drawn, so the assigned view
            // is left as it is.
            if (order.status != "car_assigned") {
                clearPointsMarkers()
                clearFreeCarMarkers()
                // Free cars come from the last showFreeCars call, not from durationList.
                freeCarList.forEach { car ->
                    val iconResId = when (car.carClass) {
                        "1" -> R.drawable.ic_car_econom
                        "2" -> R.drawable.ic_car_comfort
                        "71" -> R.drawable.ic_car_standart
                        else -> R.drawable.ic_car_econom
                    }
                    val markerOptions = MarkerOptions()
                        .position(LatLng(car.lat, car.lon))
                        .anchor(0.5f, 0.5f)
                        .rotation(car.bearing)
                    val marker =
                        googleMap?.addMarker(
                            markerOptions
                                .icon(
                                    MediaTools.bitmapDescriptorFromVector(
                                        requireActivity(),
                                        iconResId
                                    )
                                )
                        )
                    cars.add(marker!!)
                }
                if (minutesList.isNotEmpty()) {
                    // For example [300, 90] sorts to [90, 300]; 90 s gives 1 minute, while 45 s
                    // gives 0, which is stored as nearestDuration 0 but shown as 1.
                    var minutes = TimeUnit.SECONDS.toMinutes(minutesList[0].toLong()).toInt()
                    nearestDuration = minutes
                    if (minutes < 1) {
                        minutes = 1
                    }
                    // With a single address the time is handed to the caller for its own pin; with
                    // more, a bottom-anchored red pin marks the pickup.
                    if (addressList.size == 1) {
                        callBack?.onReceiveDurations(minutes)
                    } else if (addressList.isNotEmpty()) {
                        val pin = MediaTools.bitmapDescriptorFromVector(
                            requireActivity(),
                            R.drawable.pointer_red
                        )
                        val marker = it.addMarker(
                            MarkerOptions()
                                .position(addressList[0].location)
                                .anchor(0.5f, 1.0f)
                                .icon(pin)
                        )
                        points.add(marker!!)
                    }
                } else {
                    // No nearby cars: the time is reset and the caller's center pin or a red
                    // pickup pin is shown instead.
                    nearestDuration = 0
                    if (addressList.size <= 1) {
                        callBack?.setMarkerState(
                            Pair(
                                true,
                                Pair(true, "A")
                            )
                        )
                    } else {
                        val pin = MediaTools.bitmapDescriptorFromVector(
                            requireActivity(),
                            R.drawable.pointer_red
                        )
                        val marker = it.addMarker(
                            MarkerOptions()
                                .position(addressList[0].location)
                                .anchor(0.5f, 1.0f)
                                .icon(pin)
                        )
                        points.add(marker!!)
                    }
                }
                // Every address after the first gets a blue pin in points.
                addressList.forEachIndexed { index, address ->
                    if (index != 0) {
                        val pin = MediaTools.bitmapDescriptorFromVector(
                            requireActivity(),
                            R.drawable.pointer_blue
                        )
                        val marker = it.addMarker(MarkerOptions().position(address.location)
                            .icon(pin))
                        points.add(marker!!)
                    }
                }
            }
        }
    }

    /**
     * withOffset has no effect here; the camera centers on coord at DEFAULT_ZOOM.
     */
    override fun showCurrentLocation(
        coord: LatLng,
        withReverse: Boolean,
        withAnimation: Boolean,
        withOffset: Boolean,
    ) {
        currentlocation = coord
        "$TAG showCurrentLocation: $coord, centerCameraByCar: $centerCameraByCar, $centerCameraByAddresses, withReverse: $withReverse, withOffset: $withOffset"
        if (withReverse) isMovedWithReverse = true
        // Unless the camera is following a car, the next onUpdatePoints fits the camera to the
        // markers again.
        if (!centerCameraByCar) centerCameraByAddresses = true
        googleMap?.let {
            val update = CameraUpdateFactory.newLatLngZoom(coord, AppConstants.DEFAULT_ZOOM)
            if (withAnimation) it.animateCamera(update) else it.moveCamera(update)
        }
    }

    /**
     * Remembers the list for later redraws and replaces the previous car markers; before the map
     * is ready only the list is stored.
     */
    override fun showFreeCars(carList: List<Car>) {
        "showFreeCars $carList"
        freeCarList = carList.toMutableList()
        googleMap?.let {
            clearFreeCarMarkers()
            carList.forEach {
                val iconResId = when (it.carClass) {
                    "1" -> R.drawable.ic_car_econom
                    "2" -> R.drawable.ic_car_comfort
                    "71" -> R.drawable.ic_car_standart
                    else -> R.drawable.ic_car_econom
                }
                val markerOptions = MarkerOptions()
                    .position(LatLng(it.lat, it.lon))
                    .anchor(0.5f, 0.5f)
                    .rotation(it.bearing)
                val marker =
                    googleMap?.addMarker(
                        markerOptions
                            .icon(
                                MediaTools.bitmapDescriptorFromVector(
                                    requireActivity(),
                                    iconResId
                                )
                            )
                    )
                cars.add(marker!!)
            }
        }
    }

    /**
     * A null list changes nothing, an empty list removes the route, and a non-empty one is drawn
     * only when there are at least two addresses.
     */
    override fun showRoute(coordinates: List<LatLng>?) {
        "showRoute: ${coordinates?.size}, addressList: ${addressList.size}"
        coordinates?.let {
            if (it.isNotEmpty()) {
                googleMap?.let { googleMap ->
                    if (addressList.size > 1) {
                        // Width 7 px and color parsed from a string resource, so the resource must
                        // hold a color string that Color.parseColor accepts.
                        routeOptions = PolylineOptions()
                            .width(7f)
                            .color(Color.parseColor(getString(R.string.taxi_map_polyline_color)))
                        coordinates.forEach { coord ->
                            routeOptions.add(coord)
                        }
                        // The old polyline is removed before the new one is added, so only one
                        // route is shown.
                        clearRoute()
                        route = googleMap.addPolyline(routeOptions)
                    }
                }
            } else clearRoute()
        }
    }

    /**
     * With withOffset, the position is moved down offset pixels on screen and the camera centers
     * there; with position at (540, 900) and offset 200 the target becomes the point at (540,
     * 1100), so position shows 200 px above center.
     */
    private fun moveCamera(position: LatLng, withOffset: Boolean, offset: Int) {
        googleMap?.let {
            var cameraPosition = position
            if (withOffset) {
                val p = it.projection.toScreenLocation(position)
                p.set(p.x, p.y + offset)
                cameraPosition = it.projection.fromScreenLocation(p)
            }
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    cameraPosition,
                    AppConstants.DEFAULT_ZOOM
                )
            )
        }
    }

    /**
     * Shop orders get the courier pin, others the econom car; the !! throws if no descriptor is
     * produced.
     */
    private fun getCarIcon(): BitmapDescriptor =
        (if (order.orderType == "SHOP")
            MediaTools.bitmapDescriptorFromVector(requireActivity(), R.drawable.pin_courier)
        else MediaTools.bitmapDescriptorFromVector(requireActivity(), R.drawable.ic_car_econom))!!

    /**
     * Every idle clears centerCameraByAddresses; only when a reverse move is armed does it report
     * IDLE, detect the city at the camera target and ask the caller to reverse geocode that point.
     */
    fun onCameraIdle() {
        centerCameraByAddresses = false
        if (isMovedWithReverse) {
            callBack?.onMapChangedState(STATE_IDLE)
            googleMap?.let {
                city = detectCity?.getCity(
                    it.cameraPosition.target.latitude,
                    it.cameraPosition.target.longitude
                )
                // With a single address, a found city is saved to the profile and storage; no city
                // clears the stored tariff list.
                if (addressList.size == 1) {
                    if (city != null) {
                        profile?.let { p ->
                            p.cityId = city!!.cityId
                            profileDao.setProfileCityId(p.id, city!!.cityId)
                        }
                    } else tenantDao.deleteTariffList()
                }
                // Called even with a null city so the caller learns the point is outside every
                // known polygon.
                callBack?.onPolygonDetect(city)
                val cameraPosition = it.cameraPosition
                callBack?.onReverseRequest(
                    LatLng(
                        cameraPosition.target.latitude,
                        cameraPosition.target.longitude
                    )
                )
            }
            // Disarmed so later idles without a new gesture or reverse request do not geocode
            // again.
            isMovedWithReverse = false
        }
    }

    /**
     * Draws a 500 x 500 px oval in the theme accent color and places it as a ground overlay around
     * the pickup point.
     */
    private fun showRipples(latLng: LatLng) {
        val value = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.taxi_accent_bg, value, true)
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setSize(500, 500)
        shapeDrawable.setColor(value.data)
        shapeDrawable.setStroke(0, 0)
        val bmp = Bitmap.createBitmap(
            shapeDrawable.intrinsicWidth,
            shapeDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        shapeDrawable.setBounds(0, 0, canvas.width, canvas.height)
        shapeDrawable.draw(canvas)
        googleMap?.let { map ->
            val radius = 300f
            val circleOptions =
                map.addGroundOverlay(
                    GroundOverlayOptions()
                        .position(latLng, 2 * radius)
                        .image(
                            BitmapDescriptorFactory.fromBitmap(
                                bmp
                            )
                        )
                )
            circle = circleOptions
            val p1 = PropertyValuesHolder.ofFloat("radius", 0f, radius)
            val p2 = PropertyValuesHolder.ofFloat("transparency", 0f, 1f)
            valueAnimator = ValueAnimator()
            valueAnimator?.let { animator ->
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.setValues(p1, p2)
                animator.duration = 5000
                animator.setEvaluator(FloatEvaluator())
                animator.interpolator = AccelerateDecelerateInterpolator()
                // Each frame sets the width to twice the animated radius and the transparency to
                // the fading value: the circle grows from 0 to 600 m while fading from opaque to
                // invisible.
                animator.addUpdateListener { valueAnimator ->
                    val animatedFraction = (valueAnimator.getAnimatedValue("radius") as Float)
                    val transparency = (valueAnimator.getAnimatedValue("transparency") as Float)
                    circle?.let {
                        it.setDimensions(animatedFraction * 2)
                        it.transparency = transparency
                    }
                }
                animator.start()
            }
        }
    }

    /**
     * Removes the overlay and cancels the animator; safe to call when no ripple exists because
     * both are null-checked.
     */
    private fun stopRippleAnimation() {
        circle?.remove()
        valueAnimator?.cancel()
    }

    /**
     * Runs after the map has loaded; each call replaces the previous loaded callback, so only the
     * latest request applies.
     */
    override fun animateCameraByAddressList() {
        "animateCameraByAddressList ${points.size}"
        googleMap?.let { googleMap ->
            googleMap.setOnMapLoadedCallback {
                if (points.size > 1) {
                    val builder = LatLngBounds.Builder()
                    points.forEach {
                        builder.include(it.position)
                    }
                    val bounds = builder.build()
                    // Bounds fit a box of full width by half the screen height; on a 1080 x 1920
                    // screen that is 1080 x 960 with 216 px padding.
                    val width: Int = resources.displayMetrics.widthPixels
                    val height: Int =
                        (resources.displayMetrics.heightPixels * 0.5).toInt()
                    val paddingValue: Int =
                        (width * 0.2).toInt() // padding of 20% of the screen width
                    val update = CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        width,
                        height,
                        paddingValue
                    )
                    googleMap.animateCamera(
                        update,
                        object : GoogleMap.CancelableCallback {
                            // After the fit ends, onCameraIdle runs so an armed reverse request
                            // fires on the final position; with no points nothing moves.
                            override fun onFinish() {
                                onCameraIdle()
                            }

                            override fun onCancel() {}
                        })
                } else if (points.size == 1) {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        points[0].position,
                        16f
                    )
                    googleMap.animateCamera(
                        update,
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                onCameraIdle()
                            }

                            override fun onCancel() {}
                        })
                }
            }
        }
    }

    /**
     * Like animateCameraByAddressList but fits the whole map view with a fixed 120 px padding, and
     * a single marker is shown at zoom 16.
     */
    private fun animateCameraByMarkers(markers: List<Marker>) {
        "animateCameraByMarkers ${markers.size}"
        googleMap?.let { googleMap ->
            googleMap.setOnMapLoadedCallback {
                if (markers.size > 1) {
                    val builder = LatLngBounds.Builder()
                    markers.forEach {
                        builder.include(it.position)
                    }
                    val bounds = builder.build()
                    val padding = 120
                    val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                    googleMap.animateCamera(update, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            onCameraIdle()
                        }

                        override fun onCancel() {}
                    })
                } else if (markers.size == 1) {
                    val update = CameraUpdateFactory.newLatLngZoom(markers[0].position, 16f)
                    googleMap.animateCamera(update, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            onCameraIdle()
                        }

                        override fun onCancel() {}
                    })
                }
            }
        }
    }
}
