/*
 * Hosts the screen that tracks one order, whose kind comes from the "type" extra. onCreate reads
 * the extras, styles the toolbar and picks a start destination in a navigation graph whose default
 * arguments carry the order data. The presenter then calls initVars, which may add a map, and
 * showScreenState and setStatus, which lay out the bottom sheet and the call/cancel buttons. Those
 * two steps ask the fragment at index 0 of the nav host's child fragment manager, as a
 * TrackingInterface, whether to show the map, calls or cancel. Location fixes from the last known
 * position and from live updates flow into currentLocation, and its first fix centres the map.
 */
package kg.nambaway.client.ui.tracking

import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.other.maps.MapContoller
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.view.LockableBottomSheetBehavior
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.DebouncingOnClickListener
import kg.nambaway.client.util.ui.KotlinConstraintSet
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import kotlin.math.roundToInt

class TrackingActivity : MvpLocalizedCompatActivity(), MapFactory.MapFragmentCallback,
    TrackingView {

    /**
     * The factory lambda fills id, type, number and offeredPrice from the intent extras before
     * building the presenter, so they are set even if it runs before onCreate's own parsing. A
     * missing string extra becomes the text "null" through the template, and the !! throws if the
     * intent carries no extras at all.
     */
    private val presenter by moxyPresenter {
        id = "${intent.extras!!.getString("id")}"
        type = "${intent.extras!!.getString("type")}"
        number = "${intent.extras!!.getString("number")}"
        offeredPrice = "${intent.extras!!.getString("offered_price")}"
        TrackingPresenter(
            context = get(),
            profileRepository = get(),
            orderRepository = get(),
            shopRepository = get(),
            preferencesHelper = get<PreferencesHelper>(named("TAXI_SCOPE")),
            orderId = id,
            orderType = type,
        )
    }

    /**
     * Becomes true on the first screen state other than Loading or Warning, after which
     * showScreenState ignores further states.
     */
    var isScreenPrepared = false
    /**
     * Defaults to true; when false, both the system back key and the toolbar arrow do nothing.
     */
    var allowBackAction = true
    var isBackToMain = false

    /**
     * Last status passed to setStatus; it starts as null, so the first non-null status always
     * rebuilds the buttons and the sheet.
     */
    var statusId: String? = null

    lateinit var id: String
    lateinit var type: String
    lateinit var number: String
    lateinit var title: String
    lateinit var offeredPrice: String
    /**
     * Set only in initVars, so reading it before the presenter delivers a profile throws.
     */
    lateinit var profile: Profile

    lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * Null until the end of onCreate; it must be a LockableBottomSheetBehavior for the swipe lock
     * to work.
     */
    var behaviorContent: LockableBottomSheetBehavior<FrameLayout>? = null
    var mapContoller: MapContoller? = null

    /**
     * Fed by both the last known location and live updates, always through postValue, so writes
     * may arrive from any thread.
     */
    var currentLocation: MutableLiveData<LatLng> = MutableLiveData()

    /**
     * Guards the one-time centring of the map on the first fix.
     */
    private var isLocationCentered = false
    /**
     * Kept so configBehavior can remove its previous callback before adding a new one.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking)
        intent.extras?.let {
            // Unlike the presenter lambda, these reads give defaults for title ("") and
            // offered_price ("0") when the keys are missing.
            id = "${it.getString("id")}"
            type = "${it.getString("type")}"
            number = "${it.getString("number")}"
            title = it.getString("title", "")
            offeredPrice = it.getString("offered_price", "0")
            allowBackAction = it.getBoolean("arg_allow_back_action", true)
            isBackToMain = it.getBoolean("arg_is_back_to_main", false)
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result carries nothing; each location in a batch is posted in turn, so
                // observers end on the newest one.
                locationResult ?: return
                for (location in locationResult.locations) {
                    // Update UI with location data
                    currentLocation.postValue(LatLng(location.latitude, location.longitude))
                }
            }
        }

        // Requested before any permission check; the listener only posts a non-null location.
        getLastKnowLocation()

        findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowHomeEnabled(allowBackAction)
            it.setNavigationIcon(R.drawable.ic_arrow_back)
            // The toolbar turns transparent whenever a map will lie behind it; initVars adds the
            // map under this same condition.
            if (type != "SHOP"
                || preferencesHelper.isPrefEnabled("PREF_SHOW_COURIER_ON_THE_MAP")
            ) {
                it.background.alpha = 0
            }

            when (type) {
                "TRIP" -> {
                    if (title.isNotEmpty()) {
                        supportActionBar?.title = title
                    }
                    val set = KotlinConstraintSet()
                    val layout = findViewById<ConstraintLayout>(R.id.root)
                    set.clone(layout)
                    // When the constraint set carries a margin, the content's top is tied to the
                    // app bar's bottom with that margin, otherwise with none.
                    set.margin?.let { margin ->
                        set.connect(R.id.content, ConstraintSet.TOP, R.id.app_bar_layout, ConstraintSet.BOTTOM, margin.toInt())
                    } ?: set.connect(R.id.content, ConstraintSet.TOP, R.id.app_bar_layout, ConstraintSet.BOTTOM)
                    set.applyTo(findViewById<ConstraintLayout>(R.id.root))
                }
                "SHOP" -> {
                    // The number is read again from the extras, not from the number field, so a
                    // missing extra shows as "null".
                    supportActionBar?.title = getString(R.string.taxi_order) + " \u2116" + intent.extras!!.getString("number")
                    val set = KotlinConstraintSet()
                    val layout = findViewById<ConstraintLayout>(R.id.root)
                    set.clone(layout)
                    set.margin?.let { margin ->
                        set.connect(R.id.content, ConstraintSet.TOP, R.id.app_bar_layout, ConstraintSet.BOTTOM, margin.toInt())
                    } ?: set.connect(R.id.content, ConstraintSet.TOP, R.id.app_bar_layout, ConstraintSet.BOTTOM)
                    set.applyTo(findViewById<ConstraintLayout>(R.id.root))
                }
            }
        }
        navHostFragment = supportFragmentManager.findFragmentById(R.id.tracking_host_fragment) as NavHostFragment

        val inflater: NavInflater = navHostFragment.navController.navInflater
        val navGraph: NavGraph = inflater.inflate(R.xml.tracking_navigation)

        // Set the start destination using a destination ID
        navController = navHostFragment.navController
        // "TRIP", "SHOP" and "TAXI_OFFERED" have their own start screens; any other type, "TAXI"
        // included, uses nav_tracking_taxi.
        var navigation = when (type) {
            "TRIP" -> R.id.nav_tracking_trip
            "SHOP" -> R.id.nav_tracking_shop
            "TAXI_OFFERED" -> R.id.nav_tracking_taxi_fake
            else -> R.id.nav_tracking_taxi
        }
        // The graph is set below with null start arguments, so these defaults are how the start
        // destination receives the order data.
        navGraph.addArgument(
            "id", NavArgument.Builder()
                .setDefaultValue(id)
                .build()
        )
        navGraph.addArgument(
            "type", NavArgument.Builder()
                .setDefaultValue(type)
                .build()
        )
        navGraph.addArgument(
            "number", NavArgument.Builder()
                .setDefaultValue(number)
                .build()
        )
        navGraph.addArgument(
            "offered_price", NavArgument.Builder()
                .setDefaultValue(offeredPrice)
                .build()
        )

        navGraph.startDestination = navigation

        navController.setGraph(
            navGraph,
            null
        )

        // This flag is set when the permission is blocked and cleared when it is granted, so a
        // user who blocked it is not asked again on each launch.
        if (!preferencesHelper.isPrefEnabled("DONT_REQUEST_LOCATION")) {
            checkLocationPermissions()
        }

        // Only the first fix centres the map, without animation; later fixes update the value but
        // leave the camera alone.
        currentLocation.observe(this, Observer<LatLng> { location ->
            location?.let {
                if (!isLocationCentered) {
                    isLocationCentered = true
                    mapContoller?.showCurrentLocation(it, withReverse = true, withAnimation = false, withOffset = true)
                }
            }
        })

        // Tapping re-asks for the permission when missing, then recentres with animation on the
        // latest fix already stored, if any.
        findViewById<FloatingActionButton>(R.id.btn_location).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                checkLocationPermissions()
                currentLocation.value?.let {
                    mapContoller?.showCurrentLocation(it, withReverse = true, withAnimation = true, withOffset = true)
                }
            }
        })

        (findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The host starts flush with its container; configBehavior later gives it a top margin
            // when a map is shown.
            setMargins(0, 0, 0, 0)
        }.also {
            findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams = it
        }

        findViewById<LinearLayout>(R.id.bottom_controls).hide()

        // The sheet starts locked and fully expanded, with no collapsed state, until
        // configBehavior learns from the current fragment whether a map is shown.
        behaviorContent = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.bottom_container)) as LockableBottomSheetBehavior<FrameLayout>
        behaviorContent?.isSwipeEnabled = false
        behaviorContent?.skipCollapsed = true
        behaviorContent?.state = STATE_EXPANDED
    }

    /**
     * Does nothing when fine location is already granted; in that case onResume starts the
     * updates.
     */
    private fun checkLocationPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val builder = Permissions.Options()
            builder.rationaleDialogTitle = getString(R.string.taxi_attention)
            builder.settingsText = getString(R.string.taxi_dialog_answer_continue)
            builder.settingsDialogTitle = getString(R.string.taxi_required_location_permissions)
            Permissions.check(
                this,
                AppConstants.LOCATION_PERMISSIONS,
                null,
                builder,
                object : PermissionHandler() {
                    // Remembers the block so onCreate stops requesting the permission on later
                    // launches.
                    override fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean {
                        preferencesHelper.setPref("DONT_REQUEST_LOCATION", true)
                        return false
                    }

                    override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {}

                    // Clears the stored block and starts live updates at once, because onResume
                    // has already run without the permission.
                    override fun onGranted() {
                        preferencesHelper.setPref("DONT_REQUEST_LOCATION", false)
                        startLocationUpdates()
                    }

                    override fun onJustBlocked(
                        context: Context,
                        justBlockedList: ArrayList<String>,
                        deniedPermissions: ArrayList<String>
                    ) {}
                }
            )
        }
    }

    /**
     * The map is created only when a map is expected behind the toolbar; otherwise mapContoller
     * stays null and centring requests are skipped.
     */
    override fun initVars(profile: Profile, order: Order?, tariff: Tariff?) {
        this.profile = profile

        // show up init components
        if (type != "SHOP"
            || preferencesHelper.isPrefEnabled("PREF_SHOW_COURIER_ON_THE_MAP")
        ) {

            // The map gets a height of 35% of the screen height, e.g. a 2000 px tall display gives
            // 700 px.
            mapContoller = MapFactory.getFragmentMap(profile.map, this, (getResources().getDisplayMetrics().heightPixels * 0.35).toInt(), true)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.mav_view, mapContoller!! as Fragment, "map_factory_key")
            }.also {
                it.commit()
            }
        }
    }

    /**
     * Called from showScreenState and setStatus, so it must run only after the nav host holds its
     * start fragment; it also sets the host's top margin in both branches.
     */
    private fun configBehavior() {
        (findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams as ViewGroup.MarginLayoutParams).also {
            findViewById<FrameLayout>(R.id.mav_view).setVisibility(
                withShowMap()
            )
            if (withShowMap()) {
                // With a map, the sheet can be dragged and the host gets a small top margin.
                it.setMargins(0, resources.getDimensionPixelSize(R.dimen.space_small_l), 0, 0)

                behaviorContent?.isSwipeEnabled = true
                // Without this removal, every status change would stack another callback on the
                // sheet.
                bottomSheetCallback?.let { old -> behaviorContent?.removeBottomSheetCallback(old) }
                bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // The value is 1 at both ends and 0 at the midpoint, e.g. slideOffset 0.75
                        // gives 0.5, which sets the toolbar alpha to 128 (0.5 × 255 = 127.5,
                        // rounded up).
                        val backgroundAlpha = Math.abs(1 - 2 * slideOffset)
                        val offsetD = slideOffset.toDouble()
                        // The toolbar fade and margin change apply only in the upper half of the
                        // slide; taxi types keep their toolbar unchanged.
                        if (offsetD > 0.5) {
                            if (type != "TAXI"
                                && type != "TAXI_OFFERED"
                            ) {
                                findViewById<View>(R.id.toolbar).background.alpha = (backgroundAlpha * 255).roundToInt()
                            }
                            // The margin shrinks from about 5 px to 0 as the sheet opens, e.g. 0.6
                            // gives 4 and 0.75 gives 3 (2.5 rounded up); it is reassigned only
                            // when it changes, to avoid relayout on every slide frame.
                            val top: Int = ((1 - slideOffset) * 10).roundToInt()
                            val param = findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams as? ViewGroup.MarginLayoutParams
                            if ((param?.topMargin ?: 0) != top) {
                                it.setMargins(0, top, 0, 0)
                                findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams = it
                            }
                        }
                        findViewById<FloatingActionButton>(R.id.btn_location)?.also {
                            // The location button fades out as the sheet opens, e.g. offset 0.25
                            // gives alpha 0.5, and it stays hidden in the upper half.
                            it.alpha = if (offsetD < 0.5) {
                                backgroundAlpha
                            } else {
                                0F
                            }
                            findViewById<View>(R.id.background).show()
                            // The dim background is shown on any slide, with an opacity that
                            // follows the offset.
                            findViewById<View>(R.id.background).alpha = slideOffset
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            STATE_EXPANDED -> {
                                // The host's margin is reset once the sheet settles fully open,
                                // since slides can leave it a pixel or two off.
                                it.setMargins(0, 0, 0, 0)
                                findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams = it
                            }
                            STATE_COLLAPSED -> {
                                findViewById<View>(R.id.background).hide()
                                findViewById<View>(R.id.toolbar).background.alpha = 0
                            }
                            STATE_HALF_EXPANDED -> {
                                // A half-expanded stop is pushed down to collapsed, so the sheet
                                // rests only expanded or collapsed.
                                behaviorContent?.state = STATE_COLLAPSED
                            }
                        }
                    }
                }
                behaviorContent?.addBottomSheetCallback(bottomSheetCallback!!)
                // Posted so that the host's child views have been laid out before their positions
                // set the peek height.
                findViewById<FragmentContainerView>(R.id.tracking_host_fragment).post {
                    behaviorContent?.state = STATE_EXPANDED
                    if (type == "TRIP") {
                        // For a trip, the peek shows everything down to the status block plus a
                        // small gap.
                        behaviorContent?.peekHeight = findViewById<FragmentContainerView>(R.id.tracking_host_fragment).findViewById<View>(R.id.layout_status).bottom + resources.getDimensionPixelSize(R.dimen.space_small_m)
                    } else if (type == "SHOP") {
                        val view = findViewById<FragmentContainerView>(R.id.tracking_host_fragment).findViewById<View>(R.id.tv_cart_summary)
                        val viewTreeObserver = view.viewTreeObserver
                        // Peek height depends on the cart summary position, known only after layout
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself after the first layout pass, so the
                                // peek height is set only once per call.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    // A zero bottom means the cart summary has no position yet, so
                                    // the sheet is kept expanded instead of peeking at zero.
                                    if (view.bottom != 0) {
                                        behaviorContent?.peekHeight = view.bottom
                                    } else {
                                        behaviorContent?.state = STATE_EXPANDED
                                    }
                                } else {
                                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        })
                    } else if (type == "TAXI"
                        || type == "TAXI_OFFERED"
                    ) {
                        // Taxi types show the map but keep the sheet locked.
                        behaviorContent?.isSwipeEnabled = false
                    }
                }
            } else {
                // Without a map, the sheet stays locked open and the host has no top margin.
                it.setMargins(0, 0, 0, 0)
                behaviorContent?.isSwipeEnabled = false
                behaviorContent?.state = STATE_EXPANDED
            }
            findViewById<FragmentContainerView>(R.id.tracking_host_fragment).layoutParams = it
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Uses the shared request from MainTaxiActivity; callbacks arrive on the main looper and
        // feed currentLocation.
        val locationRequest = MainTaxiActivity.locationRequest
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Paired with onPause so updates stop while the screen is not in the foreground.
     */
    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun withShowCall(): Boolean {
        // Asks the fragment at index 0, which must exist and implement TrackingInterface, or the
        // call throws.
        return (navHostFragment.childFragmentManager.fragments[0] as TrackingInterface).isAllowCalls()
    }

    private fun withShowCancel(): Boolean {
        return (navHostFragment.childFragmentManager.fragments[0] as TrackingInterface).isAllowCancel()
    }

    private fun withShowMap(): Boolean {
        return (navHostFragment.childFragmentManager.fragments[0] as TrackingInterface).isShowMap()
    }

    @SuppressLint("MissingPermission")
    fun getLastKnowLocation() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                currentLocation.postValue(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * With isBackToMain set, back opens the main screen and finishes this one instead of returning
     * to the caller.
     */
    override fun onBackPressed() {
        if (allowBackAction) {
            if (isBackToMain) {
                startActivity(BusinessUtils.getMainScreenIntent(this).addFlags(0).putExtra("arg_checking_order_status_required", false))
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Updates restart on each resume only when fine location is already granted; otherwise
        // they wait for onGranted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar arrow takes the same path as the back key, so allowBackAction governs both.
        onBackPressed()
        return true
    }

    fun setPeekHeight(peekHeight: Int) {
        // The bottom controls' current height is added to the requested value, e.g. 300 + 120
        // gives a peek height of 420.
        behaviorContent?.peekHeight = peekHeight + findViewById<LinearLayout>(R.id.bottom_controls).height
    }

    fun setStatus(statusId: String) {
        // A repeated status leaves the layout as it is; a new one refreshes the buttons and the
        // sheet before it is stored.
        if (this@TrackingActivity.statusId != statusId) {
            updateButtonState()

            configBehavior()

            this@TrackingActivity.statusId = statusId
        }
    }

    override fun showScreenState(screenState: ScreenState, withShowBottomControls: Boolean) {
        if (!isScreenPrepared) {
            // The host stays hidden while loading and becomes visible for any other state, Warning
            // included.
            findViewById<FragmentContainerView>(R.id.tracking_host_fragment).setVisibility(screenState !is ScreenState.Loading)
            when (screenState) {
                is ScreenState.Loading -> {
                    UiUtils.changeFullscreenDialogState(findViewById<View>(R.id.fullscreen_dialog), "LOADING", null, null)
                }
                is ScreenState.Warning -> {
                    // A warning leaves the screen unprepared, so a later state can still finish
                    // the setup.
                    return
                }
                else -> {
                    // Any other state finishes the setup once: buttons and sheet are configured
                    // and the loading dialog is hidden.
                    isScreenPrepared = true

                    updateButtonState()

                    configBehavior()

                    UiUtils.changeFullscreenDialogState(findViewById<View>(R.id.fullscreen_dialog), "HIDDEN", null, null)
                }
            }
        }
    }

    fun updateButtonState() {
        // The bar appears when the current fragment allows calls or cancel; when it allows
        // neither, the bar hides and the buttons keep their earlier state.
        findViewById<LinearLayout>(R.id.bottom_controls).setVisibility(withShowCall() || withShowCancel())
        if (withShowCall() || withShowCancel()) {
            findViewById<LinearLayout>(R.id.bottom_controls).setBackgroundColor(this@TrackingActivity.getColorFromAttr(R.attr.taxi_content_bg))
            findViewById<TextView>(R.id.btn_call).setVisibility(withShowCall())
            // The fragment is looked up at click time, so the tap goes to whichever fragment is at
            // index 0 then.
            findViewById<TextView>(R.id.btn_call).setOnClickListener {
                (navHostFragment.childFragmentManager.fragments[0] as TrackingInterface).onCallSelected()
            }

            findViewById<TextView>(R.id.btn_cancel_order).setVisibility(withShowCancel())
            findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener {
                (navHostFragment.childFragmentManager.fragments[0] as TrackingInterface).onCancelSelected()
            }
        }
    }
}
