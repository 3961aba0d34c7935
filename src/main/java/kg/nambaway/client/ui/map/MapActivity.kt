/*
 * Lets the user pick a single address by moving a map under a fixed pointer, then returns
 * RESULT_OK after the presenter saves it. Map fragment callbacks for movement state, city polygon
 * detection and reverse geocoding feed addresses into MapPresenter, and the label comes back
 * through updateAddressBlock. Fused location fixes flow into the currentLocation LiveData, whose
 * observer recentres the map. Location updates are requested in onStart and onResume, removed in
 * onPause, and skipped entirely while fine location permission is missing. addressIsSupported is
 * shared between the polygon and reverse-geocode callbacks and decides which views are visible.
 */
package kg.nambaway.client.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.other.maps.MapContoller
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.other.maps.google.FragmentGMap
import kg.nambaway.client.util.HashMD5
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.activity_map.*
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class MapActivity : MvpLocalizedCompatActivity(), MapFactory.MapFragmentCallback, MapView {

    //region Fields

    lateinit var mapContoller: MapContoller
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var backgroundColor: Int = 0
    /**
     * Cleared by the first fix that recentres the map. After that, fixes recentre only while the
     * marker latitude is exactly 0.0.
     */
    var isFirstStart = true
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Fed by both the one-shot last-known lookup and periodic updates through postValue, so values
     * reach observers on the main thread.
     */
    var currentLocation = MutableLiveData<LatLng>()

    val presenter: MapPresenter by moxyPresenter {
        get<MapPresenter>()
    }

    /**
     * Written by onPolygonDetect and also reset to true after each reverse result. It gates
     * onReverseReceived and toggles the address block, the warning and the select button.
     */
    var addressIsSupported = true

    //endregion

    //region Override function

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        // Missing extras fall back to point number 0 and order id 0.
        presenter.setAddressData(
                intent.extras?.getInt("point_num_key") ?:0,
                intent.extras?.getLong("point_order_id") ?: 0
        )

        val attrs = intArrayOf(R.attr.taxi_content_text, R.attr.taxi_content_stroke, R.attr.taxi_content_bg)
        // Each theme attribute resolves to a color resource id, falling back to textColorBlack
        // when the theme leaves it undefined. The typed array is recycled in finally even if a
        // lookup throws.
        obtainStyledAttributes(attrs).apply {
            try {
                primaryColor = resources.getColor(getResourceId(0, R.color.textColorBlack), theme)
                secondaryColor = resources.getColor(getResourceId(1, R.color.textColorBlack), theme)
                backgroundColor = resources.getColor(getResourceId(2, R.color.textColorBlack), theme)
            } finally {
                recycle()
            }
        }

        // The layout is drawn behind a transparent status bar, which is why the toolbar gets a top
        // margin equal to the status bar height just below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setSupportActionBar(toolbar)

        supportActionBar?.run {
            title = " "
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        showPointer(true to (false to "0"))

        (toolbar.layoutParams as ConstraintLayout.LayoutParams).run {
            topMargin = UiUtils.getStatusBarHeight(this@MapActivity)
            toolbar.layoutParams = this
        }

        // The controller returned by the factory is also a Fragment, chosen from the profile's map
        // setting, and is added to the root container under the tag map_factory_key.
        mapContoller = MapFactory.getFragmentMap(presenter.getProfile().map, this, 0, false)
        supportFragmentManager.beginTransaction().run {
            add(R.id.root, mapContoller as Fragment, "map_factory_key")
            commit()
        }

        // Trims the shared address layout down to one point: only the first-address icon and its
        // label stay visible.
        tv_add_address.hide()
        ic_payment_type.hide()
        top_right_divider.hide()
        cv_address_block.cardElevation = 0f
        ic_first_address.setImageResource(R.drawable.point_blue)
        middle_divider.hide()
        ic_last_address.hide()
        vertical_view.hide()
        shadow.hide()

        // Re-runs the permission check, then recentres only if a fix already exists. Without a
        // fix, the tap just starts the permission flow.
        btn_location.setOnClickListener {
            checkLocationPermissions()
            currentLocation.value?.let {
                mapContoller.showCurrentLocation(it, true, true, true)
            }
        }

        // The presenter stores the chosen address before the result is set and the screen closes.
        btn_select_address.setOnClickListener {
            presenter.saveAddress()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // This preference is set when the user permanently blocks the permission, so the startup
        // prompt is not repeated.
        if (!preferencesHelper.isPrefEnabled("DONT_REQUEST_LOCATION"))
            checkLocationPermissions()

        // The client, callback and request must exist before onStart and onResume call
        // startLocationUpdates, which is why they are created here.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is ignored. Every location in a batch is posted, and when several
                // posts land before the main thread runs, observers see only the last one.
                locationResult ?: return
                for (location in locationResult.locations) {
                    currentLocation.postValue(LatLng(location.latitude, location.longitude))
                }
            }
        }

        // Asks for a fix every 10000 ms, accepts them as often as every 5000 ms (interval / 2),
        // and uses high accuracy.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = interval / 2
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        getLastKnowLocation()
        // Recentres on the first fix, and on any later fix while the marker latitude is still 0.0.
        currentLocation.observe(this) {
            if (isFirstStart || mapContoller.markerCoords.latitude == 0.0) {
                mapContoller.showCurrentLocation(it, true, true, true)
                isFirstStart = false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMapChangedState(state: Int) {
        // An address picked by autocomplete is left untouched by map movement. Otherwise the label
        // becomes a locating or loading placeholder marked FAKE, and for any other state the
        // current address is simply pushed to the presenter again.
        if (presenter.targetAddress.useType != "AUTOCOMPLETE") presenter.targetAddress.let {
            when (state) {
                FragmentGMap.STATE_START -> {
                    it.label = getString(R.string.taxi_locating)
                    it.useType = "FAKE"
                }
                FragmentGMap.STATE_IDLE -> {
                    it.label = getString(R.string.taxi_loading)
                    it.useType = "FAKE"
                }
            }
            presenter.updateAddresses(it)
        }
    }

    override fun onPolygonDetect(city: City?) {
        presenter.getProfile().let {
            // The profile adopts the detected city's id and currency only when no city is set yet
            // ("0") or the presenter reports a change. A null city leaves the profile as it is.
            if (city != null && (it.cityId == "0" || presenter.isCityChanged(city))) {
                it.cityId = city.cityId
                it.balanceCurrency = city.currency
                presenter.updateProfile(it)
            }
        }
        if (city != null) {
            addressIsSupported = true
        } else {
            // Outside every service polygon, the shown address becomes a FAKE placeholder carrying
            // the not-supported text.
            addressIsSupported = false
            presenter.updateAddresses(Address(
                    true,
                    "FAKE",
                    getString(R.string.taxi_not_supported_by_service)))
        }

        addresses_block.setVisibility(addressIsSupported)
        tv_big_warning.setVisibility(!addressIsSupported)
        btn_select_address.setVisibility(addressIsSupported)
    }

    override fun onReverseReceived(address: Address) {
        if (addressIsSupported) {
            // The first reverse result after an autocomplete pick is dropped, and the address
            // switches to ROUTE so later map moves are handled normally.
            if (presenter.targetAddress.useType == "AUTOCOMPLETE") {
                presenter.targetAddress.useType = "ROUTE"
                return
            }
            // A GPS address gets the generic label as both label and street and an empty city. Its
            // hash is recomputed from these new values, so it matches what is shown.
            if (address.isGps) {
                val addressByGps = getString(R.string.taxi_address_by_gps)
                address.label = addressByGps
                address.street = addressByGps
                address.city = ""
                address.hash = HashMD5.getHash(
                        address.city +
                                address.street +
                                address.house +
                                address.label +
                                address.lat +
                                address.lon
                )
            }
            presenter.updateAddresses(address)
        }
        // Because this resets after every result, an unsupported detection suppresses only the
        // reverse results that arrive before the next one, unless onPolygonDetect sets it to false
        // again.
        addressIsSupported = true
    }

    override fun onReverseRequest(latLng: LatLng) {
        presenter.requestReverse(latLng)
    }

    override fun onStart() {
        super.onStart()
        // An exit flag of "1" in preferences closes the screen as soon as it starts.
        if (preferencesHelper.getText("exit") == "1") finish()
        startLocationUpdates()
    }

    //endregion

    //region Functions

    private fun checkLocationPermissions() {
        // The permission dialogs run only when fine location has not been granted yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            val options = Permissions.Options()
                    .setRationaleDialogTitle(getString(R.string.taxi_attention))
                    .setSettingsText(getString(R.string.taxi_dialog_answer_continue))
                    .setSettingsDialogTitle(getString(R.string.taxi_required_location_permissions))

            // On grant, the skip preference is cleared and both a one-shot lookup and periodic
            // updates start. A plain denial does nothing, while a permanent block records
            // DONT_REQUEST_LOCATION.
            Permissions.check(this@MapActivity, AppConstants.LOCATION_PERMISSIONS, null, options, object : PermissionHandler() {
                override fun onGranted() {
                    preferencesHelper.setPref("DONT_REQUEST_LOCATION", false)
                    getLastKnowLocation()
                    startLocationUpdates()
                }

                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {}

                override fun onJustBlocked(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {}

                override fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean {
                    preferencesHelper.setPref("DONT_REQUEST_LOCATION", true)
                    return false
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Returns quietly without fine location permission, so lifecycle hooks can call it before
        // the user grants access.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("ResourceType")
    override fun updateAddressBlock(address: Address) {
        tv_search_address.text = address.label
        ic_add_address.hide()
    }

    @SuppressLint("MissingPermission")
    fun getLastKnowLocation() {
        // The cached fix can be null when the provider has none, in which case nothing is posted.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            it?.let {
                currentLocation.postValue(LatLng(it.latitude, it.longitude))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        // Updates are removed here and requested again in onResume.
        stopLocationUpdates()
    }

    private fun showPointer(state: Pair<Boolean, Pair<Boolean, String>>) {
        (pointer_img.parent as View).setVisibility(state.first)
        if (state.first) {
            pointer_img.setImageDrawable(resources.getDrawable(R.drawable.pointer_blue, theme))
        }
    }

    //endregion

}
