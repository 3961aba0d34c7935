/*
 * Hosts the taxi client's main screen: a fragment, a right-hand navigation drawer and an
 * active-orders badge, all fed by LiveData from MainTaxiViewModel. Location comes from the fused
 * provider, first as the last cached fix and then as periodic updates, and lands in
 * currentLocationLiveData, which callers read through currentLocation. The profile stream sets the
 * drawer header and menu items, and the first non-null profile also triggers one-time view setup.
 * A persisted "exit" text preference, set to "1" when the user leaves, makes the activity finish
 * itself on its next start. Location updates are requested in onStart and onResume and removed in
 * onPause.
 */
package kg.nambaway.client.ui.main.taxi

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.ui.base.LocalizationActivity
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.main.taxi.fragments.MainFragment
import kg.nambaway.client.ui.main.taxi.list.NavigationAdapter
import kg.nambaway.client.ui.orders.OrdersActivity
import kg.nambaway.client.ui.other.browse.BrowseActivity
import kg.nambaway.client.ui.other.coupons.CouponActivity
import kg.nambaway.client.ui.other.news.NewsActivity
import kg.nambaway.client.ui.other.referral.ReferralActivity
import kg.nambaway.client.ui.other.settings.SettingsActivity
import kg.nambaway.client.ui.own_addresses.OwnAddressActivity
import kg.nambaway.client.ui.payment.PaymentActivity
import kg.nambaway.client.ui.profile.ProfileActivity
import kg.nambaway.client.ui.trips.TripsActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.view.SideNavItem
import kg.nambaway.client.util.DebouncingOnClickListener
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class MainTaxiActivity : LocalizationActivity() {

    /**
     * Created in onCreate and shared by startLocationUpdates and stopLocationUpdates, so removal
     * matches the same callback instance that was registered.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written from both the last-known-location lookup and the update callback via postValue, so
     * observers always see the newest fix on the main thread.
     */
    var currentLocationLiveData = MutableLiveData<LatLng>()
    private var activeOrderCount: Int = 0

    /**
     * Null until the first fix arrives, which can be never if permission is missing and no cached
     * location exists.
     */
    val currentLocation: LatLng? get() = currentLocationLiveData.value

    /**
     * Latest single active order from the view model, kept so the badge click for exactly one
     * order can open its tracking screen.
     */
    private var activeOrder: Order? = null

    private var dateChangeReceiver: BroadcastReceiver? = null


    private val mainTaxiViewModel by viewModel<MainTaxiViewModel>()
    private lateinit var profile: Profile

    private var backPressed: Long = 0

    /**
     * Every menu click is routed to closeDrawer, which closes the drawer and then opens the
     * matching screen.
     */
    private val sideNavAdapter = NavigationAdapter(object : NavigationAdapter.OnClickListener {
        override fun onClick(item: SideNavItem) {
            closeDrawer(item)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_taxi)
        // The client must exist before getLastKnowLocation and any start or stop of updates, all
        // of which touch it without an initialization check.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) return
                // A batched result can hold several locations; each is posted in order, and
                // because postValue keeps only the last pending value, observers may see only the
                // final one.
                for (location in locationResult.locations) {
                    currentLocationLiveData.postValue(LatLng(location.latitude, location.longitude))
                }
            }
        }
        // Gives a quick first position from the cache, while startLocationUpdates in onStart
        // supplies fresh ones afterwards.
        getLastKnowLocation()
        // The first non-null profile initializes the field and builds the drawer list once; null
        // emissions are ignored; later profiles only replace the field. In every non-null case
        // handleProfile refreshes the header and menu.
        mainTaxiViewModel.profile.observe(this, Observer {
            if (!this::profile.isInitialized && it != null) {
                profile = it
                setUpViews()
            } else if (it == null) {
                return@Observer

            } else profile = it
            handleProfile(it)
        })
        setupWindow()
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity lifetime, not just while it is visible.
        startDateReceiver()

        mainTaxiViewModel.activeOrder.observe(this, Observer {
            activeOrder = it
        })

        // The badge behaviour depends on the count: above 1 it opens the order list, exactly 1
        // opens tracking for the cached activeOrder, and 0 or less hides it and removes the click
        // listener so a hidden view keeps no stale action.
        mainTaxiViewModel.activeOrderCount.observe(this, Observer {
            if (it > 0) {
                findViewById<TextView>(R.id.tv_active_orders).show()
                // Alpha runs from 0 to 255, so 150 leaves the badge background roughly 59% opaque.
                findViewById<TextView>(R.id.tv_active_orders).background.alpha = 150
            } else findViewById<TextView>(R.id.tv_active_orders).hide()
            findViewById<TextView>(R.id.tv_active_orders).text = getString(
                R.string.taxi_current_orders,
                it
            )
            when {
                it > 1 -> {
                    findViewById<TextView>(R.id.tv_active_orders).setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(v: View) {
                            startActivity(
                                Intent(
                                    this@MainTaxiActivity,
                                    OrdersActivity::class.java
                                )
                            )
                        }
                    })
                }
                it == 1 -> {
                    findViewById<TextView>(R.id.tv_active_orders).setOnClickListener(object : DebouncingOnClickListener() {
                        override fun doClick(v: View) {
                            // If activeOrder has not arrived yet the click does nothing rather
                            // than opening tracking without an order id.
                            activeOrder?.let {
                                startActivity(
                                    Intent(this@MainTaxiActivity, TrackingActivity::class.java)
                                        .putExtra("arg_allow_back_action", it.orderType != "TAXI_OFFERED")
                                        .putExtra("arg_is_back_to_main", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra("id", it.orderId)
                                        .putExtra("number", it.orderNumber)
                                        .putExtra("type", it.orderType)
                                )
                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                            }

                        }
                    })
                }
                else -> {
                    findViewById<TextView>(R.id.tv_active_orders).setOnClickListener(null)
                }
            }

        })

        // Observers are attached before this request so the resulting count is delivered to them.
        mainTaxiViewModel.requestActiveOrderCount()
        // Resets the exit flag on every fresh creation; since onCreate runs before onStart, a new
        // instance is not immediately finished by a "1" left over from an earlier exit.
        preferencesHelper.saveText("exit", "0")

        findViewById<ImageView>(R.id.drawer_opener).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END)
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws, so the call is wrapped
            // and the exception only printed, letting super.onDestroy still run.
            unregisterReceiver(dateChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Only an instance that reaches onStart without a fresh onCreate can still see "1" here,
        // since onCreate resets the flag to "0".
        if (preferencesHelper.getText("exit") == "1") {
            finish()
        }
        startLocationUpdates()
        // Asks the view model to re-emit the profile each time the screen becomes visible, so the
        // drawer reflects logins or edits made in other screens.
        mainTaxiViewModel.checkProfile()

    }

    private fun setupWindow() {
        // A translucent status bar lets content draw under it; setUpViews compensates by padding
        // the drawer header by the status bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object :
            DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                // Brings the drawer above sibling views, then sends the fragment an ACTION_UP so
                // any touch in progress there is ended. The cast requires the fragment at
                // main_fragment to be a MainFragment, otherwise it throws.
                drawerView.bringToFront()
                (supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment).onMotionAction(
                    MotionEvent.ACTION_UP
                )
            }

            override fun onDrawerClosed(drawerView: View) {

            }

        })

        findViewById<FrameLayout>(R.id.fab_menu).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // Same exit path as the back press with a closed drawer: the exit flag is stored
                // and the activity finishes.
                onBack()
            }
        })

        val radius = resources.getDimension(R.dimen.space_medium_s)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val shapedBackground = navigationView.background as MaterialShapeDrawable
        // Rounds the top-right and bottom-right corners of the existing drawable's shape by the
        // space_medium_s dimension.
        val shapeAppearanceModel = shapedBackground.shapeAppearanceModel
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()

        shapedBackground.shapeAppearanceModel = shapeAppearanceModel
        navigationView.background = getDrawable(R.drawable.bg_bottom_sheet)
    }

    /**
     * Does nothing when fine location is already granted. Otherwise it asks through the
     * permissions library, using titles and settings text from resources, and records the outcome
     * in the DONT_REQUEST_LOCATION preference.
     */
    fun checkLocationPermissions() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val preference = Permissions.Options()
            preference.rationaleDialogTitle = getString(R.string.taxi_attention)
            preference.settingsText = getString(R.string.taxi_dialog_answer_continue)
            preference.settingsDialogTitle = getString(R.string.taxi_required_location_permissions)

            Permissions.check(
                this,
                AppConstants.LOCATION_PERMISSIONS,
                null,
                preference,
                object :
                    PermissionHandler() {
                    // On grant the "don't ask" preference is cleared, then a cached fix is read
                    // and live updates start, since both were skipped or empty while permission
                    // was missing.
                    override fun onGranted() {
                        preferencesHelper.setPref(
                            "DONT_REQUEST_LOCATION",
                            false
                        )
                        getLastKnowLocation()
                        startLocationUpdates()
                    }

                    override fun onDenied(
                        context: Context,
                        deniedPermissions: java.util.ArrayList<String>
                    ) {
                    }

                    override fun onBlocked(
                        context: Context,
                        justBlockedList: java.util.ArrayList<String>
                    ): Boolean {
                        // Marks location as permanently refused so other code can avoid prompting
                        // again; returning false leaves the library's own blocked handling in
                        // place.
                        preferencesHelper.setPref(
                            "DONT_REQUEST_LOCATION",
                            true
                        )
                        return false
                    }

                    override fun onJustBlocked(
                        context: Context,
                        justBlockedList: ArrayList<String>,
                        deniedPermissions: ArrayList<String>
                    ) {

                    }
                })
        }
    }

    private fun handleProfile(profile: Profile) {
        // Rebuilt on each profile emission because the menu depends on profile.authorized and the
        // DISPLAY_NEWS preference, either of which can change between emissions.
        sideNavAdapter.setNavItemsData(prepareNavItems())
        if (profile.authorized) {
            Glide
                .with(this)
                .load(Uri.parse(profile.photo))
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop().into(findViewById<ImageView>(R.id.img_profile))
            // The name is assembled from whichever parts are non-empty: name "X" and surname "Y"
            // give "X Y", an empty name with surname "Y" gives " Y", and both empty fall back to
            // the taxi_profile string.
            val fullName = StringBuilder()
            if (profile.name.isNotEmpty()) fullName.append(profile.name)
            if (profile.surname.isNotEmpty()) fullName.append(" " + profile.surname)
            findViewById<TextView>(R.id.tv_name).text =
                if (fullName.toString().isNotEmpty())
                    fullName.toString() else getString(
                    R.string.taxi_profile
                )

            // The stored phone has no leading plus, so one is prepended for display.
            findViewById<TextView>(R.id.tv_phone).text = "+${profile.phone}"
            findViewById<TextView>(R.id.tv_phone).visibility = View.VISIBLE
            findViewById<View>(R.id.header).setOnClickListener {
                // The drawer is closed before the profile screen opens so it is not still open
                // when the user returns.
                findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(GravityCompat.END)
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(0, 0)
            }
        } else {
            // Signed-out users get the placeholder avatar, no phone line, and a header that opens
            // login with back allowed instead of the profile screen.
            Glide
                .with(this)
                .load(R.drawable.placeholder_profile)
                .circleCrop().into(findViewById<ImageView>(R.id.img_profile))
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
            findViewById<TextView>(R.id.tv_name).text =
                getString(R.string.taxi_menu_sign_in_action)

            findViewById<View>(R.id.header).setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    ).putExtra("arg_allow_back_action", true)
                )
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        }
    }

    override fun onBackPressed() {

        // Back first closes an open drawer; only with the drawer closed does it store the exit
        // flag and finish.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
        } else {
            preferencesHelper.saveText("exit", "1")
            finish()
        }
    }

    private fun onBack() {
        preferencesHelper.saveText("exit", "1")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded by hand to every attached fragment, each receiving all codes and
        // filtering for its own.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requires the profile field to be set, which holds because it is only reached through
     * handleProfile after the observer assigns it. Order is fixed: orders and addresses for
     * signed-in users, news if enabled, then help and settings, so a signed-out user with news off
     * sees exactly two items.
     */
    private fun prepareNavItems(): List<SideNavItem> {
        val localList = ArrayList<SideNavItem>()
        if (profile.authorized) {
            var item =
                SideNavItem(
                    SideNavItem.ID_ORDERS,
                    resources.getString(R.string.taxi_menu_my_orders_title),
                    ""
                )
            localList.add(item)

            item =
                SideNavItem(
                    SideNavItem.ID_ADDRESSES,
                    resources.getString(R.string.taxi_menu_my_addresses_title),
                    ""
                )
            localList.add(item)

        }

        if (preferencesHelper.isPrefEnabled("DISPLAY_NEWS")) {
            val item =
                SideNavItem(
                    SideNavItem.ID_NEWS,
                    resources.getString(R.string.taxi_news_and_promotions),
                    ""
                )
            localList.add(item)
        }

        var item =
            SideNavItem(
                SideNavItem.ID_ABOUT,
                resources.getString(R.string.taxi_menu_help),
                ""
            )
        localList.add(item)
        item =
            SideNavItem(
                SideNavItem.ID_SETTINGS,
                resources.getString(R.string.taxi_menu_options_title),
                ""
            )
        localList.add(item)


        return localList
    }

    private fun setUpViews() {

        // The lookups are null-safe, so a layout without this list leaves the drawer without menu
        // items rather than crashing.
        findViewById<RecyclerView>(R.id.rv_side_nav_options)?.apply {
            layoutManager =
                LinearLayoutManager(this@MainTaxiActivity, RecyclerView.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.rv_side_nav_options)?.adapter = sideNavAdapter
        // Pushes the header content below the translucent status bar set up in setupWindow.
        findViewById<View>(R.id.header).setPadding(
            0,
            UiUtils.getStatusBarHeight(this@MainTaxiActivity),
            0,
            0
        )

    }

    private fun startDateReceiver() {
        // Pings the server again whenever the device time is changed
        dateChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The profile check guards against a time change arriving before the first profile
                // emission, when the lateinit field would throw if read.
                if (intent.action == Intent.ACTION_TIME_CHANGED && this@MainTaxiActivity::profile.isInitialized) {
                    mainTaxiViewModel.getPing(profile)
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
        }
        registerReceiver(dateChangeReceiver, intentFilter)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without fine location permission no request is made; checkLocationPermissions starts
        // updates itself once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        // Results are delivered on the main looper. Called from both onStart and onResume, and
        // reusing the same callback makes the second request replace the first rather than add a
        // duplicate.
        fusedLocationClient
            .requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    fun closeDrawer(item: SideNavItem) {
        // The drawer is closed for every item, including ids with no branch below, which open
        // nothing.
        findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(GravityCompat.END)
        // Of these ids, the list built by prepareNavItems only ever holds orders, addresses, news,
        // help and settings.
        when (item.id) {
            SideNavItem.ID_SETTINGS -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            SideNavItem.ID_PAYMENT -> {
                startActivity(Intent(this, PaymentActivity::class.java))
            }
            SideNavItem.ID_ORDERS -> {
                startActivity(Intent(this, OrdersActivity::class.java))
            }
            SideNavItem.ID_ADDRESSES -> {
                startActivity(Intent(this, OwnAddressActivity::class.java))
            }
            SideNavItem.ID_SHARE -> {     // Share
                // Sends plain text through the system chooser: the app name as subject, and the
                // share text followed by the store page for this package name.
                val intent = Intent(android.content.Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    android.content.Intent.EXTRA_SUBJECT,
                    getString(R.string.taxi_app_name)
                )
                intent.putExtra(
                    android.content.Intent.EXTRA_TEXT, getString(
                        R.string.taxi_app_share_text
                    ) +
                            "\nhttps://play.google.com/store/apps/details?id=" + packageName
                )
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.taxi_select_application)
                    )
                )
            }
            SideNavItem.ID_ABOUT -> {
                // Help and the web-info item both reuse BrowseActivity, told which page to show by
                // the "type" extra.
                startActivity(
                    Intent(
                        this,
                        BrowseActivity::class.java
                    ).putExtra("type", "ABOUT")
                        .putExtra(
                            "title",
                            getString(R.string.taxi_menu_help)
                        )
                )
            }
            SideNavItem.ID_REFERRAL -> {
                startActivity(Intent(this, ReferralActivity::class.java))
            }
            SideNavItem.ID_COUPON -> {
                startActivity(Intent(this, CouponActivity::class.java))
            }

            SideNavItem.ID_TRIPS -> {
                startActivity(Intent(this, TripsActivity::class.java))
            }
            SideNavItem.ID_NEWS -> {
                startActivity(Intent(this, NewsActivity::class.java))
            }

            SideNavItem.ID_WEB_INFO -> {
                startActivity(
                    Intent(
                        this,
                        BrowseActivity::class.java
                    ).putExtra("type", "BUILDER")
                        .putExtra("title", "Отсутствует")
                )
            }

        }
        // Applied after every launch, so the opened screen appears without an animation.
        overridePendingTransition(0, 0)
    }

    @SuppressLint("MissingPermission")
    fun getLastKnowLocation() {
        // The lookup succeeds with null when no cached fix exists; then nothing is posted and the
        // value stays empty until updates arrive.
        fusedLocationClient.lastLocation.addOnSuccessListener { it: Location? ->
            if (it != null) {
                currentLocationLiveData.postValue(LatLng(it.latitude, it.longitude))

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates stop whenever the activity leaves the foreground and restart in onResume.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    companion object {
        /**
         * Request codes shared with other screens and fragments, which match them in
         * onActivityResult.
         */
        private const val PERMISSION_REQUEST_CODE = 200
        const val REQUEST_LOCATION = 5
        const val REQUEST_CODE_WISHES = 3
        const val REQUEST_CODE_TARIFF = 4
        const val REQUEST_CODE_MAP_ACTIVITY = 2461
        const val REQUEST_CODE_DETAIL = 2

        /**
         * Created once for the class and shared by every instance: updates about every 10000 ms,
         * at most every 5000 ms, at high accuracy.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = interval / 2
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    }
}
