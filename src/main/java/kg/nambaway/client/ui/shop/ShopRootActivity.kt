/*
 * Hosts a shop flow (provider list, catalog, cart, checkout) inside a navigation host, with one
 * bottom action button whose behaviour depends on a state string kept in the presenter. Intent
 * extras pick the start screen and the caller; prepareFirstScreen writes arguments into the
 * inflated graph and sets it on the controller. The presenter pushes profile, order, tariff and
 * button state back through the view callbacks, while the activity reads cart, cost and delivery
 * type from it to build the button label. The bottom container stays hidden until checkCart finds
 * a non-empty cart, and presenter shop data is cleared on destroy or when an empty cart is
 * restarted.
 */
package kg.nambaway.client.ui.shop

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.provider_info.ProviderInfoDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.shop.cart.other.ICartStateble
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ShopRootActivity : MvpLocalizedCompatActivity(), ShopRootView {

    /**
     * Obtained from Koin through moxyPresenter; its buttonState, tariffId and deliveryType are
     * shared state read by nearly every method below.
     */
    val presenter by moxyPresenter { get<ShopRootPresenter>() }

    companion object {

        /**
         * Extra key and its two values; the cart value makes the cart the start screen, and
         * anything else falls through to providers or catalog in prepareFirstScreen.
         */
        const val SHOP_SCREEN_TYPE = "shop_screen_type"
        const val SHOP_SCREEN_TITLE = "shop_screen_title"
        const val SHOP_SCREEN_TYPE_CART = "shop_screen_type_cart"
        const val SHOP_SCREEN_TYPE_ROOT = "shop_screen_type_root"

        /**
         * Extra key for who opened the screen; the provider value makes the empty-cart button
         * finish the activity and keeps the provider info item hidden.
         */
        const val SHOP_SCREEN_CALLER = "shop_screen_caller"
        const val SHOP_SCREEN_CALLER_MAP = "shop_screen_caller_map"
        const val SHOP_SCREEN_CALLER_PROVIDER = "shop_screen_caller_provider"
    }

    /**
     * Null until showProfile or initVars runs; setCost leaves the button label untouched while it
     * is null.
     */
    var profile: Profile? = null
    /**
     * Assigned only in initVars.
     */
    lateinit var order: Order
    /**
     * Tariff name from initVars, used as the title when providerId is "0" and no mainTitle was
     * passed.
     */
    var titleStr: String = " "
    /**
     * Title from the extras; when non-empty it wins over the tariff name in initVars and after
     * going back.
     */
    var mainTitle: String = ""

    /**
     * The value "0" switches several branches: providers list as start screen, title from the
     * first cart item's provider, and catalogProviderId for the info dialog.
     */
    private var providerId: String? = null
    private var sectionId: String? = null
    /**
     * Recorded by changeFragment when a catalog is opened, so the info dialog can show that
     * provider while providerId is "0".
     */
    private var catalogProviderId: String? = null
    private var screenCaller: String = SHOP_SCREEN_CALLER_MAP

    var dialogProvider: ProviderInfoDialog? = null
    private var fragmentRouteStartDestination: String = SHOP_SCREEN_TYPE_ROOT
    var navHostFragment: NavHostFragment? = null
    private var navGraph: NavGraph? = null
    private lateinit var navController: NavController
    /**
     * Stored at the end of onCreateOptionsMenu; until then the destination listener and
     * onBackPressed skip menu updates.
     */
    private var menu: Menu? = null

    /**
     * Filled by resolveAttribute in onCreate; its data field is used as the button card colour in
     * every state except BLOCKED.
     */
    var bgColorEnabled = android.util.TypedValue()

    /**
     * Main-looper handler used to defer hiding and showing the bottom container.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_root)

        // Read before the graph is prepared, because prepareFirstScreen depends on providerId,
        // sectionId and the start screen type.
        intent.extras?.let {
            providerId = it.getString("provider_id")
            sectionId = it.getString("section_id")
            mainTitle =
                it.getString(
                    SHOP_SCREEN_TITLE,
                    ""
                )
            screenCaller =
                it.getString(
                    SHOP_SCREEN_CALLER,
                    SHOP_SCREEN_CALLER_MAP
                )
            fragmentRouteStartDestination =
                it.getString(
                    SHOP_SCREEN_TYPE,
                    SHOP_SCREEN_TYPE_ROOT
                )
        }

        theme.resolveAttribute(
            R.attr.taxi_accent_bg,
            bgColorEnabled,
            true
        )

        // Posted so the hide runs on a later main-loop pass instead of inside onCreate.
        handler.post {
            hideContent()
        }

        initToolbar()
        this.navHostFragment =
            this.supportFragmentManager.findFragmentById(R.id.shop_container) as NavHostFragment
        this.navHostFragment?.let { host ->
            this.navGraph = host.navController.navInflater
                .inflate(R.xml.shop_navigation)
            // Must be assigned before the listener below and prepareFirstScreen, since
            // navController is lateinit.
            this.navController = host.navController
        }

        // keeps the menu items in line with the current screen
        this.navController.addOnDestinationChangedListener { _, destination, _ ->

            menu?.run {

                // Clear-cart item is shown only on the cart screen.
                findItem(R.id.action_clear).isVisible =
                    destination.id == R.id.nav_cart

                // Provider info is shown only on the catalog, and only when the screen was opened
                // from the map.
                findItem(R.id.action_provider_info).isVisible =
                    (destination.id == R.id.nav_catalog
                            && screenCaller == SHOP_SCREEN_CALLER_MAP)
            }
        }

        // Needs navGraph and navController from the block above.
        prepareFirstScreen()

        findViewById<CardView>(R.id.action_button).setOnClickListener {
            // Button states are the strings set through showState: "EMPTY_CART", "IDLE", "BLOCKED"
            // and "LOADING"; a blocked button ignores clicks.
            if (presenter.buttonState == "BLOCKED") return@setOnClickListener

            if (presenter.buttonState == "EMPTY_CART") {

                if (screenCaller == SHOP_SCREEN_CALLER_PROVIDER) {
                    finish()
                    return@setOnClickListener
                }

                // Pops each entry of the activity's fragment back stack, then resets presenter
                // data and re-sets the graph to rebuild the start screen.
                val count = supportFragmentManager.backStackEntryCount
                for (i in 0 until count) {
                    supportFragmentManager.popBackStack()
                }

                presenter.clearShopData()
                prepareFirstScreen()
                // An empty type skips the delivery type update; the cart is now empty, so the
                // bottom container gets hidden.
                checkCart("")
                setCost()

                return@setOnClickListener
            }

            // Unauthorized users get a toast and are sent to login with a back action allowed,
            // without navigating further.
            if (!profile?.authorized!!) {
                Toast.makeText(this, this.getString(R.string.taxi_auth_required), Toast.LENGTH_LONG).show()
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("arg_allow_back_action", true)
                startActivity(intent)
                return@setOnClickListener
            }

            val toNavigate: Int

            // From any screen other than the cart the button opens the cart; on the cart it opens
            // checkout.
            if (navController.currentDestination?.id != R.id.nav_cart) {

                toNavigate = R.id.action_nav_cart

                // Without a provider id the click does nothing.
                var id = providerId ?: return@setOnClickListener

                // With "0", the title comes from the provider of the first cart item for the
                // current tariff.
                if (id == "0") {

                    id = presenter.getCart(presenter.tariffId)[0].providerId!!
                }
                setTitle(
                    presenter.getProvider(id).name
                )
            } else {

                toNavigate = R.id.action_nav_checkout_activity
            }

            navController.navigate(toNavigate, null)
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delivery, menu)

        val myItem = menu.findItem(R.id.action_provider_info)

        // Same visibility rule as the destination listener, applied once when the menu is first
        // built.
        myItem.isVisible = navController.currentDestination?.id == R.id.nav_catalog
                && (screenCaller == SHOP_SCREEN_CALLER_MAP)
        myItem.setOnMenuItemClickListener {

            // isNotShowing guards against opening a second dialog over one already shown.
            if (providerId != null && dialogProvider.isNotShowing()) {
                dialogProvider = ProviderInfoDialog()
                val arguments = Bundle()
                arguments.putString(
                    "provider_id",
                    if (providerId == "0") catalogProviderId else providerId
                )
                dialogProvider?.arguments = arguments
                dialogProvider?.show(supportFragmentManager)
            }
            // Returning false leaves the click unconsumed, so normal menu handling still runs.
            false
        }


        // clear cart option
        val clearItem = menu.findItem(R.id.action_clear)
        clearItem.isVisible =
            navController.currentDestination?.id == R.id.nav_cart

        clearItem.setOnMenuItemClickListener {

            val builder =
                AlertDialog.Builder(this, R.style.DialogTheme)
            builder.setMessage(getString(R.string.taxi_clear_cart_question))
            builder.setPositiveButton(R.string.taxi_dialog_answer_yes) { _, _ ->

                // pushing event
                AnalyticsHelper.pushEvent(this, "clear_cart", null)

                // Deletes the cart for the current tariff, then each visible ICartStateble
                // fragment is switched to its empty state before the button goes to EMPTY_CART.
                presenter.deleteCart(presenter.tariffId)

                navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->

                    if (fragment is ICartStateble) {
                        fragment.showState(true)
                    }
                }

                showState("EMPTY_CART")

                clearItem.isVisible = false
            }
            builder.setNegativeButton(R.string.taxi_dialog_answer_no) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
            false
        }


        // Kept so later destination changes and back presses can toggle the items.
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.clearShopData()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the cart with the stored delivery type, refreshing the bottom button when the
        // user returns from another screen.
        checkCart(presenter.deliveryType)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves exactly like back.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {

        // Leaving a screen with an empty cart hides the bottom bar.
        if (presenter.buttonState == "EMPTY_CART") {
            hideContent()
        }

        // Back always resets the button to IDLE and hides the clear item; the destination listener
        // shows it again if the new screen is the cart.
        findViewById<CardView>(R.id.action_button).isEnabled = true
        showState("IDLE")

        menu?.findItem(R.id.action_clear)?.isVisible = false

        if (navController.navigateUp()) {

            // Title after going up: mainTitle if set, else the tariff name when providerId is "0",
            // else blank; e.g. mainTitle "", providerId "0", titleStr "Food" gives "Food".
            setTitle(if (mainTitle.isNotEmpty()) mainTitle else if (providerId == "0") titleStr else " ")
            setCost()
        } else {

            // navigateUp returns false at the start destination, so back then closes the activity.
            finish()
        }
    }

    /**
     * Stored in the presenter, where setCost and onResume read it.
     */
    fun setDeliveryType(type: String) {

        presenter.deliveryType = type
    }

    private fun prepareFirstScreen() {

        // Does nothing if the graph was never inflated.
        val routeAdapter = navGraph ?: return

        val destination = if (fragmentRouteStartDestination == SHOP_SCREEN_TYPE_CART) {

            R.id.nav_cart
        } else if (providerId == "0") {

            R.id.nav_providers
        } else {

            // For the catalog start, default arguments are added to the graph so the start
            // destination receives provider, optional section, tariff and a provider-tariff flag
            // without a navigate call.
            routeAdapter.addArgument(
                "provider_id",
                NavArgumentBuilder()
                    .apply {
                        defaultValue = providerId
                    }
                    .build()
            )
            routeAdapter.addArgument(
                "section_id",
                NavArgumentBuilder()
                    .apply {
                        defaultValue = sectionId
                        nullable = true
                    }
                    .build()
            )
            routeAdapter.addArgument(
                "tariff_id",
                NavArgumentBuilder()
                    .apply {
                        defaultValue = presenter.tariffId
                    }
                    .build()
            )
            routeAdapter.addArgument(
                "is_provider_tariff",
                NavArgumentBuilder()
                    .apply {
                        defaultValue = true
                    }
                    .build()
            )
            R.id.nav_catalog
        }
        routeAdapter.startDestination = destination
        // Setting the graph replaces the current one and shows the chosen start destination.
        navController.setGraph(routeAdapter, null)
    }

    fun isProviderMainMode(): Boolean {

        // True only when opened from a provider and a section id was passed.
        return (screenCaller == SHOP_SCREEN_CALLER_PROVIDER && this.sectionId != null)
    }

    override fun showProfile(profile: Profile) {

        this.profile = profile
    }

    override fun initVars(profile: Profile, order: Order, tariff: Tariff) {
        this.profile = profile
        this.order = order
        this.titleStr = tariff.tariffName

        // A tariff with provider "0" shows its name as title only when no mainTitle was passed; a
        // mainTitle is used whenever present.
        if (tariff.providerId == "0" && mainTitle.isEmpty()) {

            setTitle(this.titleStr)
        } else if (mainTitle.isNotEmpty()) {

            setTitle(mainTitle)
        }
    }

    override fun setBottomButtonText(text: String) {

        findViewById<AppCompatTextView>(R.id.tv_button_text).text = text
    }

    override fun showState(state: String) {

        presenter.buttonState = state!!

        // During LOADING the label is swapped for the progress bar.
        findViewById<AppCompatTextView>(R.id.tv_button_text).setVisibility(
            state != "LOADING"
        )

        findViewById<ProgressBar>(R.id.loading_bar).setVisibility(
            state == "LOADING"
        )

        // Button is disabled while LOADING or BLOCKED; only BLOCKED turns the card grey.
        findViewById<CardView>(R.id.action_button).isEnabled =
            state != "LOADING" && state != "BLOCKED"

        when (state) {

            "EMPTY_CART" -> {

                // Empty cart shows a prompt to go to product selection instead of the price.
                setBottomTextEmpty()

                findViewById<CardView>(R.id.action_button).setCardBackgroundColor(
                    this.bgColorEnabled.data
                )
            }
            "IDLE" -> {

                // IDLE and BLOCKED both show the current cost label.
                setCost()

                findViewById<CardView>(R.id.action_button).setCardBackgroundColor(
                    this.bgColorEnabled.data
                )
            }
            "BLOCKED" -> {

                setCost()

                findViewById<CardView>(R.id.action_button).setCardBackgroundColor(
                    resources.getColor(R.color.textColorGrey)
                )
            }
            "LOADING" -> {

                findViewById<CardView>(R.id.action_button).setCardBackgroundColor(
                    this.bgColorEnabled.data
                )
            }
        }
    }

    private fun setBottomTextEmpty() {

        findViewById<AppCompatTextView>(R.id.tv_button_text).text =
            getString(R.string.taxi_action_go_to_product_selection)
    }

    fun setCost() {

        // Delivery cost counts only when the type is "delivery" and the cart is on screen; e.g.
        // goods 450.0 plus delivery 50.0 on the cart gives getCostInteger(500.0), while on the
        // catalog it is 450.0.
        val delivery =
            if (presenter.deliveryType == "delivery" && navController.currentDestination?.id == R.id.nav_cart) {
                presenter.deliveryCost
            } else {
                0.0
            }

        val cost = RoundUtils.getCostInteger(
            presenter.getSummaryCost(
                presenter.tariffId
            ) + delivery
        )
        // Label reads cost, currency symbol for the profile's balance currency, then the checkout
        // text.
        profile?.let { sc ->

            findViewById<AppCompatTextView>(R.id.tv_button_text).text =
                cost + " " + BusinessUtils.getCurrencySymbol(
                    this,
                    sc.balanceCurrency
                ) + "  |  " + getString(R.string.taxi_checkout)
        }
    }

    private fun initToolbar() {

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A single space keeps the title blank, matching the default titleStr.
        setTitle(" ")
    }

    fun setTitle(text: String) {

        this.supportActionBar?.title = text
    }

    fun checkCart(
        type: String
    ) {

        // An empty type keeps the presenter's current delivery type.
        if (type.isNotEmpty()) {

            presenter.updateDeliveryType(type)
        }

        if (presenter.getCart(presenter.tariffId).isEmpty()) {
            handler.post {
                hideContent()
            }
        } else {
            // A non-empty cart triggers a total-sum check, and the bottom container is revealed a
            // second later regardless of that check's result.
            presenter.checkTotalSum(
                this,
                presenter.tariffId
            )
            handler.postDelayed({ showContent() }, 1000)
        }
    }

    private fun hideContent() {

        // Starts a fade and a slide down by the container's own height, then hides the view.
        findViewById<View>(R.id.bottom_container).animate().alpha(0f)
            .translationY(
                findViewById<View>(R.id.bottom_container).height.toFloat()
            )
        findViewById<View>(R.id.bottom_container).hide()
    }

    fun changeFragment(
        tag: String,
        title: String,
        arguments: Bundle?
    ) {

        // An empty title leaves the current one unchanged.
        if (title.isNotEmpty()) {

            setTitle(title)
        }

        // Tags are matched against string resources; an unknown tag causes no navigation.
        when (tag) {

            getString(R.string.fragment_delivery_providers) ->
                navController.navigate(
                    R.id.nav_providers,
                    null
                )
            getString(R.string.fragment_delivery_catalog) -> {
                // Saved before navigating so the info dialog can use it later.
                catalogProviderId = arguments?.getString("provider_id")
                navController.navigate(
                    R.id.action_nav_catalog,
                    arguments
                )
            }
            getString(R.string.fragment_delivery_cart) ->
                navController.navigate(
                    R.id.nav_cart,
                    null
                )
        }
    }

    private fun showContent() {

        // Made visible first so the slide back to position and fade-in over 700 ms can be seen.
        findViewById<View>(R.id.bottom_container).show()

        findViewById<View>(R.id.bottom_container).animate().translationY(0f)
            .alpha(1f)
            .setDuration(700)
    }
}
