/*
 * Runs the provider home screen, a drawer activity that receives profile, app config, lists and
 * address from MainProviderPresenter through MainProviderView callbacks and turns them into views.
 * showConfig builds the screen from the config's block list. It creates the news, promo and
 * section widgets with their adapters before asking the presenter for data, so the later
 * showNewsList, showBannerList and showSectionList calls find adapters to fill or widgets to hide.
 * A one-shot last location feeds presenter.locationSetup. Periodic updates, started in onStart and
 * stopped in onStop, only refresh currentLocation for the autocomplete dialog. Taps on the
 * address, sections, cart button and drawer items open other activities or dialogs.
 */
package kg.nambaway.client.ui.main.provider

import kg.nambaway.client.util.ui.UiUtils.Companion.fadeIn
import kg.nambaway.client.util.ui.UiUtils.Companion.fadeOut
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tenant.AppConfig
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.address_shop_selection.AddressShopSelectionDialog
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteDialog
import kg.nambaway.client.ui.dialog.news_read.NewsReaderDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.main.provider.list.ProviderBannerAdapter
import kg.nambaway.client.ui.main.provider.list.ProviderNewsAdapter
import kg.nambaway.client.ui.main.provider.list.ProviderSectionAdapter
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.main.taxi.list.NavigationAdapter
import kg.nambaway.client.ui.map.MapActivity
import kg.nambaway.client.ui.orders.OrdersActivity
import kg.nambaway.client.ui.other.browse.BrowseActivity
import kg.nambaway.client.ui.other.coupons.CouponActivity
import kg.nambaway.client.ui.other.news.NewsActivity
import kg.nambaway.client.ui.other.referral.ReferralActivity
import kg.nambaway.client.ui.other.settings.SettingsActivity
import kg.nambaway.client.ui.own_addresses.OwnAddressActivity
import kg.nambaway.client.ui.payment.PaymentActivity
import kg.nambaway.client.ui.profile.ProfileActivity
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.detail_order.DetailOrderActivity
import kg.nambaway.client.ui.trips.TripsActivity
import kg.nambaway.client.ui.view.SideNavItem
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.LocationListenerMgr
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.KotlinConstraintSet
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.activity_main_provider.*
import kotlinx.android.synthetic.main.view_provider_news_widget.view.*
import kotlinx.android.synthetic.main.view_provider_section_widget.view.*
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class MainProviderActivity : MvpLocalizedCompatActivity(), MainProviderView {

    /**
     * The presenter instance comes from Koin and is held by Moxy. All data for the screen arrives
     * back through the MainProviderView overrides below.
     */
    val presenter by moxyPresenter {
        get<MainProviderPresenter>()
    }

    companion object {
        /**
         * Builds the plain launch intent. No extras are added, so onStart falls back to its
         * default of requiring the order status check.
         */
        fun newInstance(context: Context) = Intent(context, MainProviderActivity::class.java)
    }

    /**
     * Time in milliseconds of the last back press outside the drawer. It starts at 0, so the first
     * press always shows the exit toast instead of leaving.
     */
    private var backPressed: Long = 0
    /**
     * Assigned only by initVars and showProfile. handleProfile, showConfig, the list callbacks and
     * the tariff branch of onStart read it, so they need one of those calls first.
     */
    private lateinit var profile: Profile
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Created in showConfig only for the blocks present in the config. They stay null otherwise,
     * and the show*List callbacks then skip the update through the safe call.
     */
    private var sectionAdapter: ProviderSectionAdapter? = null
    private var bannerAdapter: ProviderBannerAdapter? = null
    private var newsAdapter: ProviderNewsAdapter? = null

    /**
     * The latest known position, from the first last-location fix, the presenter or the periodic
     * callback. openAutocompleteDialog does nothing while it is null.
     */
    var currentLocation: LatLng? = null
    /**
     * Kept so a second tap or click can check isAdded and avoid stacking a duplicate dialog of the
     * same kind.
     */
    var shopSelectionDialog: AddressShopSelectionDialog? = null
    var newsReaderDialog: NewsReaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_provider)
        // setupWindow attaches sideNavAdapter, which is a property initializer. It is already
        // built by the time onCreate runs.
        setupWindow()

        // The divider gains elevation once the content has scrolled more than 10 px. At scrollY 11
        // it gets space_small_ms, and back at 0 to 10 it loses it again.
        scroll.setOnScrollChangeListener { _: NestedScrollView?,
                                           _: Int, _: Int,
                                           _: Int, _: Int ->
            if (scroll.scrollY > 10) {
                divider.elevation = resources.getDimension(R.dimen.space_small_ms)
            } else {
                divider.elevation = 0f
            }
        }

        // The shimmer marks the address as loading. showAddress stops it when the first address
        // arrives.
        shimmer.startShimmer()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient?.let {
            // Without the fine-location permission the request is raised and the last-location
            // lookup is skipped. It is retried from onRequestPermissionsResult once the user
            // answers.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, AppConstants.LOCATION_PERMISSIONS, AppConstants.REQUEST_CODE_PERMISSION_LOCATION
                )
                return@let
            }
            // Only a non-null fix reaches the presenter. If the task fails or yields null,
            // locationSetup is not called from here.
            getLastLocationIfApiAvailable()
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val startPoint = LatLng(location.latitude, location.longitude)
                        presenter.locationSetup(startPoint)
                        currentLocation = startPoint
                    }
                }
        }

        // Opens the shop screen on its cart view for the current provider, with no transition
        // animation. onStart sets an identical listener again when the cart is not empty.
        action_button.setOnClickListener {
            startActivity(
                Intent(this, ShopRootActivity::class.java)
                    .putExtra("shop_screen_type", "shop_screen_type_cart")
                    .putExtra("shop_screen_caller", "shop_screen_caller_provider")
                    .putExtra("provider_id", presenter.providerId)
            )
            overridePendingTransition(0, 0)
        }
        // User gestures cannot open the drawer; the toolbar's button does (the toggle would refuse a locked drawer).
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        toolbar.setNavigationOnClickListener { drawer_layout.openDrawer(GravityCompat.START) }
    }

    /**
     * Inflates the provider menu on top of whatever the superclass adds.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_provider, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code must match the one passed to requestPermissions in onCreate and
        // requestLocationUpdates. Results for other codes are ignored here.
        if (requestCode != AppConstants.REQUEST_CODE_PERMISSION_LOCATION) {
            return
        }
        // The result arrays are empty when the request was interrupted
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            getLastLocationIfApiAvailable()
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val startPoint = LatLng(location.latitude, location.longitude)
                        presenter.locationSetup(startPoint)
                        currentLocation = startPoint
                    }
                }
            // After a grant the activity fetches a one-shot fix and also starts the periodic
            // updates that onStart could not start earlier without permission.
            requestLocationUpdates()
        } else {
            // On denial or an interrupted request the presenter is told to continue without a
            // location.
            presenter.locationSetup(null)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        // Runs on every return to the screen, so the profile, the order/address state and the cart
        // button are refreshed after coming back from other activities.
        presenter.checkProfileUpdates()
        // The caller can turn off the order status check with the boolean extra. A missing extra
        // or missing extras both count as true.
        presenter.checkOrderAndAddress(
            intent?.extras?.getBoolean("arg_checking_order_status_required", true)
                ?: true
        )
        // The alert is shown again on each onStart while location services stay off.
        if (!LocationListenerMgr.isLocationEnabled(this)) {
            showGPSDisabledAlertToUser()
        }
        // With a tariff the checkout button shows the rounded cart total, the currency symbol of
        // the profile balance and the checkout label. For example, "350", a currency symbol and "
        // |  " then the label. The bar is hidden when the cart for that tariff is empty.
        presenter.tariffId?.let {
            val summaryCost = presenter.getSummaryCost(it)
            val roundedSummary = RoundUtils.getCostInteger(summaryCost)
            tv_button_text.text = roundedSummary + " " +
                    BusinessUtils.getCurrencySymbol(this, profile.balanceCurrency) +
                    "  |  " + getString(R.string.taxi_checkout)
            val isEmpty = presenter.getCart(it).isEmpty()
            bottom_container.setVisibility(!isEmpty)
            if (!isEmpty) {
                action_button.setOnClickListener {
                    startActivity(
                        Intent(this, ShopRootActivity::class.java)
                            .putExtra("shop_screen_type", "shop_screen_type_cart")
                            .putExtra("shop_screen_caller", "shop_screen_caller_provider")
                            .putExtra("provider_id", presenter.providerId)
                    )
                    overridePendingTransition(0, 0)
                }
            }
        }
        // Periodic updates start only when permission is already held. A missing permission is
        // handled through onCreate's request and onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the updates started in onStart or after a grant, so the callback does not run
        // while the screen is stopped.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * An open drawer is closed first. Otherwise two presses within 2000 ms send the app to the
     * home screen. A press at 10000 stores 10000, and a press at 11500 passes because 12000 >
     * 11500. A press at 12500 would show the toast again.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            if (backPressed + 2000 > System.currentTimeMillis()) {
                val a = Intent(Intent.ACTION_MAIN)
                a.addCategory(Intent.CATEGORY_HOME)
                a.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(a)
            } else {
                Toast.makeText(this, getString(R.string.taxi_click_again_to_exit), Toast.LENGTH_SHORT)
                    .show()
            }
            // The time is stored after every press, so each toast starts a new 2000 ms window.
            backPressed = System.currentTimeMillis()
        }
    }

    private fun setupWindow() {
        // The toggle keeps the toolbar's drawer indicator in step with the drawer. onDrawerOpened
        // raises the drawer view so it draws above the content.
        val adt: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this,
                drawer_layout,
                toolbar,
                R.string.taxi_navigation_drawer_open,
                R.string.taxi_navigation_drawer_close
            ) {
                override fun onDrawerOpened(drawerView: View) {
                    drawerView.bringToFront()
                }
            }
        drawer_layout.addDrawerListener(adt)
        adt.isDrawerIndicatorEnabled = true
        // syncState makes the indicator match the drawer's current open/closed state.
        adt.syncState()

        val radius = resources.getDimension(R.dimen.space_medium_s)
        // The cast requires the navigation view's background to be a MaterialShapeDrawable. Only
        // the right-hand corners are rounded, the edge that faces the content.
        val drawerBg = nav_view.background as MaterialShapeDrawable
        drawerBg.shapeAppearanceModel = drawerBg.shapeAppearanceModel
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        rv_side_nav_options?.also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = sideNavAdapter
        }
    }

    /**
     * Rebuilds the drawer items and header from the current profile, so it must only run after
     * profile is assigned.
     */
    private fun handleProfile() {
        sideNavAdapter.setNavItemsData(prepareNavItems())
        if (profile.authorized) {
            val requestBuilder = GlideApp.with(this).load(Uri.parse(profile.photo))
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
            requestBuilder.into(img_profile)
            // Name parts are joined only when present. "Ann" and "Lee" give "Ann Lee", a surname
            // alone gives " Lee", and both empty fall back to the profile label.
            val sbName = StringBuilder()
            if (profile.name.isNotEmpty()) {
                sbName.append(profile.name)
            }
            if (profile.surname.isNotEmpty()) {
                sbName.append(" " + profile.surname)
            }
            tv_name.text = if (sbName.toString().isNotEmpty()) {
                sbName.toString()
            } else {
                getString(R.string.taxi_profile)
            }
            // The stored phone gets a leading "+" for display.
            tv_phone.text = "+" + profile.phone
            header.setOnClickListener {
                drawer_layout?.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(0, 0)
            }
        } else {
            GlideApp.with(this)
                .load(R.drawable.placeholder_profile)
                .circleCrop()
                .into(img_profile)
            tv_phone.hide()
            tv_name.text = getString(R.string.taxi_menu_sign_in_action)
            header.setOnClickListener {
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .putExtra("arg_allow_back_action", true)
                )
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        }
    }

    /**
     * Builds the drawer entries in display order. Payment, help and settings always appear. Trips
     * and news depend on stored preferences, and orders, addresses, coupons and referral appear
     * only for an authorized profile.
     */
    private fun prepareNavItems(): MutableList<SideNavItem> {
        val itemList = mutableListOf<SideNavItem>()

        if (preferencesHelper.isPrefEnabled("DISPLAY_TRIPS")) {
            val tripsString = resources.getString(R.string.taxi_menu_trips)
            itemList.add(SideNavItem(SideNavItem.ID_TRIPS, tripsString, ""))
        }

        val paymentString = resources.getString(R.string.taxi_menu_payment_title)
        // The payment entry's second text shows the label for the profile's current payment type.
        val label = BusinessUtils.getPaymentLabel(this, profile.paymentType)
        itemList.add(SideNavItem(SideNavItem.ID_PAYMENT, paymentString, label))

        if (profile.authorized) {
            val ordersString = resources.getString(R.string.taxi_menu_my_orders_title)
            itemList.add(SideNavItem(SideNavItem.ID_ORDERS, ordersString, ""))
            val addressesString = resources.getString(R.string.taxi_menu_my_addresses_title)
            itemList.add(SideNavItem(SideNavItem.ID_ADDRESSES, addressesString, ""))
        }

        if (profile.authorized) {
            val couponString = resources.getString(R.string.taxi_menu_coupons)
            itemList.add(SideNavItem(SideNavItem.ID_COUPON, couponString, ""))
            itemList.add(SideNavItem(SideNavItem.ID_REFERRAL, resources.getString(R.string.taxi_menu_invite), ""))
        }

        if (preferencesHelper.isPrefEnabled("DISPLAY_NEWS")) {
            val newsString = resources.getString(R.string.taxi_news_and_promotions)
            itemList.add(SideNavItem(SideNavItem.ID_NEWS, newsString, ""))
        }

        val helpString = resources.getString(R.string.taxi_menu_help)
        itemList.add(SideNavItem(SideNavItem.ID_ABOUT, helpString, ""))

        val optionsString = resources.getString(R.string.taxi_menu_options_title)
        itemList.add(SideNavItem(SideNavItem.ID_SETTINGS, optionsString, ""))

        return itemList
    }

    /**
     * Both entry points store the profile and redraw the drawer the same way.
     */
    override fun initVars(profile: Profile) {
        this.profile = profile
        handleProfile()
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
        handleProfile()
    }

    /**
     * Builds the screen blocks in config order. Each created view is inserted into root at the
     * next index and chained below the block before it. A block type that yields no view leaves
     * the chain unchanged.
     */
    @SuppressLint("InflateParams")
    override fun showConfig(config: AppConfig) {
        var prevBlock = R.id.toolbar
        var index = 0
        for (screenBlock in config.blockList) {
            val blockType = screenBlock.type
            val view: View? = when (blockType) {
                "news" -> {
                    val view = View.inflate(this, R.layout.view_provider_news_widget, null)
                    // The fixed id lets showNewsList find this widget and hide it when the list
                    // comes back empty.
                    view.id = 1403
                    val bannerList = presenter.newsList
                    // The adapter is assigned before requestNewsList, so the presenter's
                    // showNewsList callback can fill it.
                    newsAdapter = ProviderNewsAdapter(bannerList, profile,
                        object : ProviderNewsAdapter.ProviderNewsListener {
                            override fun onItemClick(news: News) {
                                // Clicks are ignored while a news dialog is already showing.
                                if (newsReaderDialog != null && newsReaderDialog!!.isAdded) {
                                    return
                                }
                                newsReaderDialog = NewsReaderDialog().also {
                                    it.arguments = Bundle().apply {
                                        putString("news_id", news.newsId)
                                    }
                                    it.show(supportFragmentManager)
                                }
                            }
                        })
                    presenter.requestNewsList()
                    view.rv_news.adapter = newsAdapter
                    // Each news row gets space_small_l above and below it. onDraw paints the
                    // divider drawable in the bottom gap of every visible row, starting
                    // space_small_l under the row's bottom edge and spanning the padded width.
                    view.rv_news.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            outRect.top = resources.getDimensionPixelSize(R.dimen.space_small_l)
                            outRect.bottom = resources.getDimensionPixelSize(R.dimen.space_small_l)
                        }

                        override fun onDraw(canvas: Canvas, parent: RecyclerView) {
                            ContextCompat.getDrawable(parent.context, R.drawable.divider)?.let { divider ->
                                val left = parent.paddingLeft
                                val right = parent.width - parent.paddingRight

                                var top: Int
                                var bottom: Int
                                for (i in 0 until parent.childCount) {
                                    val child = parent.getChildAt(i)

                                    top = child.bottom + resources.getDimensionPixelSize(R.dimen.space_small_l)
                                    bottom = top + divider.intrinsicHeight

                                    divider.setBounds(left, top, right, bottom)
                                    divider.draw(canvas)
                                }
                            }
                        }
                    })
                    view
                }
                "promo" -> {
                    val view = View.inflate(this, R.layout.view_provider_menu_promo, null)
                    // The fixed id lets showBannerList hide the promo strip when no banners are
                    // returned.
                    view.id = 1402
                    val bannerList = presenter.bannerList
                    bannerAdapter = ProviderBannerAdapter(this,
                        bannerList, profile,
                        object : ProviderBannerAdapter.ProviderBannerListener {
                            override fun onItemClick(banner: News) {
                                if (newsReaderDialog != null && newsReaderDialog!!.isAdded) {
                                    return
                                }
                                newsReaderDialog = NewsReaderDialog().also {
                                    it.arguments = Bundle().apply {
                                        putString("news_id", banner.newsId)
                                    }
                                    it.show(supportFragmentManager)
                                }
                            }
                        })
                    presenter.requestPromoList()
                    // The promo layout itself is the banner list
                    (view as RecyclerView).adapter = bannerAdapter
                    // Horizontal spacing for the banner strip. The first item gets a large left
                    // and small right gap, the last a large right gap, and the others a small
                    // right gap. With 3 banners, positions get (L,S), (0,S), (0,L). A single
                    // banner matches position 0 first and gets (L,S).
                    view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = resources.getDimensionPixelSize(R.dimen.space_small_l)
                                outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_s)
                            } else if (parent.getChildAdapterPosition(view) == presenter.bannerList.size - 1) {
                                outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_l)
                            } else {
                                outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_s)
                            }
                        }
                    })
                    view
                }
                else -> {
                    // Any other block type becomes the section menu. It is built only when the
                    // presenter has a provider id, otherwise no view is added for it.
                    if (presenter.providerId != null) {
                        val view = layoutInflater.inflate(R.layout.view_provider_section_widget, null)
                        view.id = 1404
                        val sectionList = presenter.sectionList
                        sectionAdapter = ProviderSectionAdapter(sectionList, profile,
                            object : ProviderSectionAdapter.ProviderSectionListener {
                                override fun onItemClick(section: Section) {
                                    // A section opens the shop only when an address is known, the
                                    // order is initialized and it has a tariff. Otherwise the
                                    // click is silently ignored.
                                    if (presenter.currentAddress != null && presenter.isOrderInitialized) {
                                        if (presenter.order.tariffId.isNotEmpty()) {
                                            startActivity(
                                                Intent(
                                                    this@MainProviderActivity,
                                                    ShopRootActivity::class.java
                                                )
                                                    .putExtra(
                                                        "shop_screen_caller",
                                                        "shop_screen_caller_provider"
                                                    )
                                                    .putExtra("shop_screen_title", section.name)
                                                    .putExtra("provider_id", presenter.providerId)
                                                    .putExtra("section_id", section.sectionId)
                                            )
                                            overridePendingTransition(0, 0)
                                        }
                                    }
                                }
                            })
                        // The adapter is attached to rv_menu after the request is issued, but
                        // sectionAdapter is already assigned, so showSectionList can update it.
                        presenter.requestProviderSections()
                        view.rv_menu.adapter = sectionAdapter
                        view
                    } else {
                        null
                    }
                }
            }
            view?.let {
                root.addView(it, index)
                (it.layoutParams as ConstraintLayout.LayoutParams).width = ConstraintSet.MATCH_CONSTRAINT
                // The set is cloned from root so existing constraints are kept. Only this block's
                // top, start, end and default size constraints are added before applying it back.
                KotlinConstraintSet().apply {
                    clone(root)
                    clear(R.id.root)
                    // Each block goes below the previous one, the first one at the top of the root
                    if (index != 0) {
                        // When margin is set, its value, truncated to Int, becomes the top gap.
                        // Otherwise the block sits flush against its anchor.
                        margin?.let { topMargin ->
                            connect(it.id, ConstraintSet.TOP, prevBlock, ConstraintSet.BOTTOM, topMargin.toInt())
                        } ?: connect(it.id, ConstraintSet.TOP, prevBlock, ConstraintSet.BOTTOM)
                    } else {
                        margin?.let { topMargin ->
                            connect(it.id, ConstraintSet.TOP, R.id.root, ConstraintSet.TOP, topMargin.toInt())
                        } ?: connect(it.id, ConstraintSet.TOP, R.id.root, ConstraintSet.TOP)
                    }
                    startToStartOf(it.id, R.id.root)
                    entToEndOf(it.id, R.id.root)
                    constrainDefaultWidth(it.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
                    constrainDefaultHeight(it.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
                    applyTo(root)
                }
                // The next block is anchored below this one, and the insertion index moves past
                // it.
                prevBlock = it.id
                index++
            }
        }

        // After the blocks are built, the checkout bar is set up the same way as in onStart. It
        // shows the rounded total and currency and is visible only for a non-empty cart.
        presenter.tariffId?.let {
            val summaryCost = presenter.getSummaryCost(it)
            val roundedSummary = RoundUtils.getCostInteger(summaryCost)
            tv_button_text.text = roundedSummary + " " +
                    BusinessUtils.getCurrencySymbol(this, profile.balanceCurrency) +
                    "  |  " + getString(R.string.taxi_checkout)
            bottom_container.setVisibility(!presenter.getCart(it).isEmpty())
        }
    }

    /**
     * An empty result hides the promo widget through its fixed id. A non-empty one replaces the
     * adapter's items.
     */
    override fun showBannerList(newsList: List<News>) {
        if (newsList.isNotEmpty()) {
            bannerAdapter?.setItems(newsList, profile)
        } else {
            findViewById<View>(1402).hide()
        }
    }

    /**
     * An empty result hides the news widget through its fixed id. A non-empty one replaces the
     * adapter's items.
     */
    override fun showNewsList(newsList: List<News>) {
        if (newsList.isNotEmpty()) {
            newsAdapter?.setItems(newsList, profile)
        } else {
            findViewById<View>(1403).hide()
        }
    }

    /**
     * Unlike news and banners, an empty section list still goes to the adapter and the widget
     * stays visible.
     */
    override fun showSectionList(sectionList: List<Section>) {
        sectionAdapter?.setItems(sectionList, profile)
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocationIfApiAvailable(): Task<Location> {
        return GoogleApiAvailability.getInstance()
            .checkApiAvailability(fusedLocationClient)
            .onSuccessTask {
                // Runs only after the availability check succeeded. The !! relies on
                // fusedLocationClient having been assigned in onCreate. With a null cancellation
                // token the request cannot be cancelled, and it may still produce a null location,
                // which every caller checks.
                // play-services-location 17.0.0 (the served version) has no getCurrentLocation; the
                // last known location is the closest one-shot task it offers.
                fusedLocationClient!!.lastLocation
            }.addOnFailureListener {
                // Failures are only printed. Listeners added by callers with addOnSuccessListener
                // do not run for a failed task.
                it.printStackTrace()
            }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, AppConstants.LOCATION_PERMISSIONS, AppConstants.REQUEST_CODE_PERMISSION_LOCATION
            )
            return
        }
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * The dialog cannot be dismissed by tapping outside. OK opens the system location settings
     * without notifying the presenter, and the next onStart checks again. Reject tells the
     * presenter to continue without a location.
     */
    private fun showGPSDisabledAlertToUser() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.taxi_required_gps_turning_on))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.taxi_button_ok)) { dialog: DialogInterface?, id: Int ->
            val callGPSSettingIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(callGPSSettingIntent)
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.taxi_button_reject)) { dialog: DialogInterface, id: Int ->
            dialog.cancel()
            presenter.locationSetup(null)
        }
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    /**
     * Every drawer item click is routed to closeDrawer.
     */
    private val sideNavAdapter = NavigationAdapter(object : NavigationAdapter.OnClickListener {
        override fun onClick(item: SideNavItem) {
            closeDrawer(item)
        }
    })

    /**
     * Closes the drawer and opens the screen for the clicked item. Ids without a branch only close
     * the drawer. The transition is disabled in every case.
     */
    fun closeDrawer(item: SideNavItem) {
        drawer_layout?.closeDrawer(GravityCompat.START)
        when (item.id) {
            SideNavItem.ID_ADDRESSES -> startActivity(Intent(this, OwnAddressActivity::class.java))
            SideNavItem.ID_PAYMENT -> startActivity(Intent(this, PaymentActivity::class.java))
            SideNavItem.ID_ABOUT -> startActivity(
                Intent(this, BrowseActivity::class.java)
                    .putExtra("type", "ABOUT")
                    .putExtra("title", getString(R.string.taxi_menu_help))
            )
            SideNavItem.ID_SHARE -> {
                // Shares a plain-text message with the app name as subject and a store link built
                // from this package name, through a chooser.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.taxi_app_name))
                val link = "https://play.google.com/store/apps/details?id=" + packageName
                val shareMessage = getString(R.string.taxi_app_share_text) + "\n" + link
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.taxi_select_application)))
            }
            SideNavItem.ID_ORDERS -> startActivity(Intent(this, OrdersActivity::class.java))
            SideNavItem.ID_COUPON -> startActivity(Intent(this, CouponActivity::class.java))
            SideNavItem.ID_NEWS -> startActivity(Intent(this, NewsActivity::class.java))
            SideNavItem.ID_REFERRAL -> startActivity(Intent(this, ReferralActivity::class.java))
            SideNavItem.ID_WEB_INFO -> startActivity(
                Intent(this, BrowseActivity::class.java)
                    .putExtra("type", "BUILDER")
                    .putExtra("title", "Отсутствует")
            )
            SideNavItem.ID_TRIPS -> startActivity(Intent(this, TripsActivity::class.java))
            SideNavItem.ID_SETTINGS -> startActivity(Intent(this, SettingsActivity::class.java))
        }
        overridePendingTransition(0, 0)
    }

    /**
     * Requests high-accuracy fixes with a 5000 ms interval for the periodic updates.
     */
    private var locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 5000
    }

    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // When a batch holds several fixes, the last non-null one ends up in currentLocation.
            for (location in locationResult.locations) {
                if (location == null) {
                    continue
                }
                currentLocation = LatLng(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Lets the presenter push a location it resolved into the same field the callbacks use.
     */
    override fun showCurrentLocation(location: LatLng) {
        currentLocation = location
    }

    override fun showAddress(address: Point) {
        tv_address.text = address.label
        // Only the first address does this. The shimmer is then stopped, so later calls just
        // replace the text.
        if (shimmer.isShimmerStarted) {
            shimmer.stopShimmer()
            tv_address.background = null
            tv_address.setOnTouchListener(touchListener)
            tv_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_bottom, 0)
        }
    }

    /**
     * Fades the address out on press and back in on release. The release opens the address/shop
     * dialog unless one is already added. The listener returns true, so it consumes every touch
     * event on the label.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                tv_address.fadeOut(300)
            }
            event?.action == MotionEvent.ACTION_UP -> {
                tv_address.fadeIn(300)
                if (shopSelectionDialog != null && shopSelectionDialog!!.isAdded) {
                    return@OnTouchListener true
                }
                shopSelectionDialog = AddressShopSelectionDialog(presenter.provider, presenter.currentAddress,
                    object : AddressShopSelectionDialog.OnAddressUpdatedListener {
                        override fun onAddressSelected(address: Point) {
                            // An Address marked "FAKE" opens the autocomplete search for point 0
                            // with its label. "CURRENT" re-applies the presenter's current
                            // address, and any other Address is applied directly.
                            if (address is Address) {
                                when (address.useType) {
                                    "FAKE" -> {
                                        openAutocompleteDialog(address.label, 0)
                                        return
                                    }
                                    "CURRENT" -> {
                                        presenter.setAddress(presenter.currentAddress!!)
                                        return
                                    }
                                }
                            } else if (address !is ProviderAddress) {
                                return
                            }
                            presenter.setAddress(address)
                        }
                    }).also {
                    it.show(supportFragmentManager)
                }
            }
        }
        true
    }

    /**
     * Does nothing until a location is known. The dialog receives the coordinates as strings, the
     * label, the point number, and flags that show the current-location and map-selection options.
     */
    fun openAutocompleteDialog(label: String, index: Int) {
        currentLocation?.let {
            val bundle = Bundle()
            bundle.putStringArrayList(
                "user_coords_key",
                arrayListOf(it.latitude.toString(), it.longitude.toString())
            )
            bundle.putString("point_label_key", label)
            bundle.putInt("point_num_key", index)
            bundle.putBoolean("show_current_location", true)
            bundle.putBoolean("show_map_selection", true)
            val dialog = AutocompleteDialog.newInstance(bundle)
            dialog.setListener(object : AutocompleteDialog.OnAddressSelectedListener {
                override fun onAddressSelected(address: Address, position: Int) {
                    // Map selection leaves this dialog open and hands off to MapActivity under
                    // REQUEST_CODE_MAP_ACTIVITY. "CURRENT" reverse-geocodes the location captured when the
                    // dialog was opened, not a fresh fix. Other addresses are forced to position 0
                    // before being set.
                    if (address.useType != "SELECT_ON_THE_MAP") {
                        if (address.useType == "CURRENT") {
                            presenter.requestReverse(LatLng(it.latitude, it.longitude))
                        } else {
                            address.position = 0
                            presenter.setAddress(address)
                        }
                        UiUtils.hideKeyboard(this@MainProviderActivity, null)
                        dialog.dismiss()
                    } else {
                        startActivityForResult(
                            Intent(this@MainProviderActivity, MapActivity::class.java)
                                .putExtra("point_order_id", presenter.order.id)
                                .putExtra("point_num_key", position),
                            MainTaxiActivity.REQUEST_CODE_MAP_ACTIVITY
                        )
                    }
                }
            })
            dialog.show(supportFragmentManager, AutocompleteDialog::class.java.simpleName)
        }
    }

    /**
     * A "pre_order" status opens the order details. Any other status opens live tracking, with the
     * offered price when one is given. Back is allowed on the next screen unless the order type is
     * "TAXI_OFFERED".
     */
    override fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?) {
        var intent: Intent
        if (orderStatus == "pre_order") {
            intent = Intent(this, DetailOrderActivity::class.java)
        } else {
            intent = Intent(this, TrackingActivity::class.java)
            offeredPrice?.let {
                intent.putExtra("offered_price", it)
            }
        }
        intent.putExtra("arg_allow_back_action", orderType != "TAXI_OFFERED")
            .putExtra("arg_is_back_to_main", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("id", orderId)
            .putExtra("number", orderNumber)
            .putExtra("type", orderType)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }
}
