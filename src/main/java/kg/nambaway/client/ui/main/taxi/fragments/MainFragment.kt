/*
 * Runs the taxi ordering screen: a map fragment sits beside a bottom sheet of tariffs, address
 * rows and order options, and this fragment serves as the MainView of MainPresenter and as the
 * map's callback. Taps and dialog results go to the presenter (updateAddresses, updateOrder,
 * costingRequest, createOrder). The presenter sends results back through the show* methods, which
 * refill the addressList, order, profile and adapter fields that the listeners read later. The map
 * reports camera moves, reverse-geocoded points and city polygons, and these decide the pickup
 * address and whether tariffs are fetched again. onCreate prepares the scroller and handlers,
 * onViewCreated adds the map and wires the views, and onStart calls init(); most handlers expect a
 * profile and at least one address by then.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.OrderCommentDialog
import kg.nambaway.client.ui.dialog.address_selection.AddressSelectionDialog
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteDialog
import kg.nambaway.client.ui.dialog.carfilter.CarFilterDialog
import kg.nambaway.client.ui.dialog.passenger.SelectPassengerDialog
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferDialog
import kg.nambaway.client.ui.dialog.tariff_detail.TariffDetailDialog
import kg.nambaway.client.ui.dialog.warning.WarningDialog
import kg.nambaway.client.ui.dialog.wishes.OrderWishesDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.main.taxi.list.TariffAdapter
import kg.nambaway.client.ui.main.taxi.list.TariffGroupAdapter
import kg.nambaway.client.ui.map.MapActivity
import kg.nambaway.client.ui.other.maps.MapContoller
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.other.maps.google.FragmentGMap
import kg.nambaway.client.ui.payment.PaymentDialog
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.view.LockableBottomSheetBehavior
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.DateTimeListener
import kg.nambaway.client.util.DateUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.HashMD5
import kg.nambaway.client.util.LocationListenerMgr
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.CenterSmoothScroller
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.fragment_main.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Views are reached through the synthetic properties of fragment_main, which look them up in this
 * fragment's view, so every method that touches them relies on onViewCreated having run first.
 */
class MainFragment : MvpAppCompatFragment(), MapFactory.MapFragmentCallback, MainView {

    /**
     * Created in onCreate as a CenterSmoothScroller. scrollToPosition reuses this one instance and
     * only changes its targetPosition before each scroll.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null

    /**
     * Dialog references are kept so the click listeners can call isNotShowing before opening a
     * second copy. A new instance replaces the old one each time a dialog opens.
     */
    var addressSelectionDialog: AddressSelectionDialog? = null
    var autocompleteDialog: AutocompleteDialog? = null
    var tariffDetailDialog: TariffDetailDialog? = null
    var paymentDialog: PaymentDialog? = null

    /**
     * Set by showProfile. The wishes button, action button, car filter dialog and date parsing in
     * tuneTimePicker all read it with !!, so they throw if showProfile has not yet delivered a
     * profile.
     */
    internal var profile: Profile? = null

    /**
     * Created in onViewCreated from MapFactory. The location observer registered in onCreate and
     * all map callbacks use it after that.
     */
    lateinit var mapContoller: MapContoller
    /**
     * Filled from the first two theme attributes in onViewCreated. Every two-line row appends
     * these integers into its font color markup: the title uses primaryColor and the value line
     * uses secondaryColor.
     */
    internal var primaryColor: Int = 0
    internal var secondaryColor: Int = 0

    private var backgroundColor: Int = 0
    private var enabledColor: Int = 0
    private var disabledColor: Int = 0


    /**
     * Starts with four TARIFF_TYPE_FAKE placeholders. showTariffList replaces them through
     * setItems while they are still there, and calls updateItems once real tariffs are shown.
     */
    internal var tariffAdapter: TariffAdapter? = null
    internal lateinit var tariffGroupAdapter: TariffGroupAdapter
    /**
     * Handler and runnable for moving the bottom sheet back after a map touch. hideContent cancels
     * a pending return, and showContent schedules it 600 ms later.
     */
    private var handlerBottomList: Handler? = null
    private var runnableBottomTranslation: Runnable? = null
    /**
     * Becomes false only when onPolygonDetect gets no city. Any detected city and the end of each
     * onReverseReceived set it back to true. It gates the sheet fade, the collapse handling,
     * reverse-geocoded pickups and the button slide.
     */
    var addressIsSupported: Boolean = true

    /**
     * Polling pair built by initCheckingOrderInfo. Each pass requests order info and reposts
     * itself after 5000 ms until removeCallbacks is called with this runnable.
     */
    private var handlerOrderInfo: Handler? = null
    private var runnableOrderInfo: Runnable? = null

    /**
     * Last payment type pushed by showPayment.
     */
    private var payment: PaymentType? = null

    /**
     * Route summary built by showOrderSummaryData. It stays empty until a summary arrives, and
     * while empty updateAddressBlock shows the destination city or a bare stop count instead.
     */
    private var costingData: String = ""
    /**
     * Behavior of bottom_container. Swiping is switched off in onViewCreated, and
     * configBottomContainer sets peekHeight to the height of layout_parent_full.
     */
    internal var behaviorContent: LockableBottomSheetBehavior<FrameLayout>? = null

    /**
     * Built only by tuneTimePicker. The preorder click tests isInitialized before and after trying
     * to build it.
     */
    private lateinit var timePicker: SlideDateTimePicker
    /**
     * Last map centre passed to onReverseRequest. The address selection dialog reads it with !!,
     * and openAutocompleteDialog sends null coordinates while it is unset.
     */
    var markerLocation: LatLng? = null

    /**
     * Lets the location observer centre the map and call init() only for the first location,
     * unless the marker still sits at latitude 0.0.
     */
    var isFirstStart = true
    /**
     * Starts at battery-saving mode and is read from Settings.Secure.LOCATION_MODE in onStart.
     * Only LOCATION_MODE_HIGH_ACCURACY lets the location button move the camera; any other value
     * brings up the mode dialog instead.
     */
    private var gpsAccuracyLevel = Settings.Secure.LOCATION_MODE_BATTERY_SAVING

    /**
     * Placeholder with id "empty" until showOrder delivers the real order. The location button
     * checks its status for "temp", and the option rows read and change its comment, passenger and
     * time.
     */
    private var order: Order = Order("empty")
    /**
     * Index 0 is the pickup point and later entries are stops. showAddressList replaces it with a
     * mutable copy. Many handlers index [0] without checking, so they expect at least one address.
     */
    internal var addressList: MutableList<Address> = ArrayList()
    var wishesVisible: Boolean = false
    /**
     * Last group given to showTariffGroup. onPolygonDetect passes its groupId, or null if none has
     * arrived, when the tariff list has to be refreshed.
     */
    private var tariffGroup: TariffGroup? = null

    /**
     * Two placeholder groups with id "0" and blank names; showTariffGroupList replaces them with
     * the presenter's list.
     */
    internal var tariffGroupList: MutableList<Pair<Boolean, TariffGroup>> =
            mutableListOf(
                    Pair(false, TariffGroup("0", "      ")),
                    Pair(false, TariffGroup("0", "      ")))

    /**
     * The presenter is obtained from Koin's get inside moxyPresenter, so Moxy controls when it is
     * created and attached to this view.
     */
    val presenter by moxyPresenter { get<MainPresenter>() }

    /**
     * Uses the TAXI_SCOPE qualifier. Read for the DONT_REQUEST_LOCATION flag and the "save_tariff"
     * timestamp.
     */
    private val preferencesHelper: PreferencesHelper by inject(named("TAXI_SCOPE"))

    /**
     * Opens the wishes dialog for the selected tariff. Both profile and presenter.tariff are read
     * with !!, so a tap before both exist throws.
     */
    private var onWishesClicked = View.OnClickListener {
        OrderWishesDialog(
                profile!!,
                presenter.tariff!!.tariffId,
                MainFragmentWishesUpdatedListener(this))
                .show(requireActivity().supportFragmentManager, OrderWishesDialog::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    @SuppressLint("ResourceType", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment is chosen by the map type in the presenter's profile. It gets 35
        // percent of the screen height, for example 700 px on a 2000 px screen, and
        // onMarkerPositionReceived uses the same figure for the pointer margin. The fragment is
        // added to the activity's R.id.root through the activity's fragment manager, not
        // childFragmentManager, under the tag "map_factory_key".
        mapContoller = MapFactory.getFragmentMap(
                presenter.getProfile().map,
                this,
                (resources.displayMetrics.heightPixels * 0.35).toInt(),
                false).also {
            requireActivity().supportFragmentManager.commit {
                add(R.id.root, it as Fragment, "map_factory_key")
            }
        }

        // start colors section
        requireActivity().obtainStyledAttributes(
                intArrayOf(
                        R.attr.taxi_content_text,
                        R.attr.taxi_content_stroke,
                        R.attr.taxi_content_bg
                )).apply {
            try {
                // Index 0, 1 and 2 match the three attributes requested above. If an attribute
                // gives no resource id, textColorBlack is used. recycle in the finally block
                // releases the TypedArray even when getColor throws.
                primaryColor = requireActivity().resources.getColor(
                        getResourceId(0, R.color.textColorBlack),
                        requireActivity().theme)
                secondaryColor = requireActivity().resources.getColor(
                        getResourceId(1, R.color.textColorBlack),
                        requireActivity().theme)
                backgroundColor = requireActivity().resources.getColor(
                        getResourceId(2, R.color.textColorBlack),
                        requireActivity().theme)
            } finally {
                recycle()
            }
        }
        // Pushes the top block below the status bar and toolbar; for example, 24 px plus 56 px
        // gives a top margin of 80 px.
        top.layoutParams = (top.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val toolbar = UiUtils.getToolbarHeight(requireActivity())
            setMargins(0, UiUtils.getStatusBarHeight(requireActivity()) + toolbar, 0, 0)
        }
        // finish colors section
        // start listener block

        btn_location.setOnClickListener {
            // In high-accuracy mode, the button asks the activity to recheck permissions and then
            // acts only if the activity knows a current location. For a "temp" order with 0 or 1
            // address it centres on that location, and with more addresses it fits the camera to
            // all of them. For any other order status it moves to the pickup, addressList[0]. In
            // every other mode it shows the accuracy dialog.
            if (gpsAccuracyLevel == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                (requireActivity() as MainTaxiActivity).checkLocationPermissions()
                (activity as MainTaxiActivity).currentLocation?.let { address ->
                    when {
                        order.status == "temp" -> {
                            when (addressList.size) {
                                in 0..1 -> {
                                    mapContoller.showCurrentLocation(address, true, true, true)
                                }
                                else -> {
                                    mapContoller.animateCameraByAddressList()
                                }
                            }
                        }
                        else -> {
                            mapContoller.moveToAddress(addressList[0], false, true, false)
                        }
                    }
                }
            } else {
                checkLocationMode()
            }
        }

        action_button.setOnClickListener {
            // Does nothing until the presenter has a tariff. Shop tariffs open the shop, and every
            // other tariff goes through the login, price-offer or order-creation checks below.
            presenter.tariff?.let { tariff ->
                if (tariff.forShop) {
                    // The loading state covers the switch to ShopRootActivity, which opens with no
                    // transition. A Handler on the click's main thread switches back to Success
                    // 300 ms later, so the screen is usable again when the user returns.
                    showScreenState(ScreenState.Loading)
                    startActivity(Intent(requireActivity(), ShopRootActivity::class.java)
                            .putExtra("provider_id", tariff.providerId))
                    requireActivity().overridePendingTransition(0, 0)
                    Handler().postDelayed({
                        showScreenState(ScreenState.Success())
                    }, 300)
                } else {
                    // A guest sees a long toast and is sent to LoginActivity with back navigation
                    // allowed, so no order is created.
                    if (profile!!.authorized) {
                        if (tariff.allowOfferPrice) {
                            // A price offer needs a route, meaning a pickup and at least one stop.
                            // The dialog starts from predvPrice, or "0" when there is no estimate.
                            if (addressList.size > 1) {
                                val priceOfferDialog = PriceOfferDialog(
                                        tariff.predvPrice ?: "0",
                                        MainFragmentPriceOfferedListener(tariff, this))
                                priceOfferDialog.show(requireActivity().supportFragmentManager)
                            } else {
                                Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.taxi_error_required_at_least_two_points),
                                        Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Trace of the three cases: prepayment required with a payment type in
                            // PAYMENT_CASHLESS_ARRAY creates the order, and no prepayment creates
                            // it whatever the payment type. Prepayment required with any other
                            // payment type only shows a toast. Both creating branches pass the
                            // tariff's prepaymentRequired value on.
                            if (tariff.prepaymentRequired &&
                                    BusinessConstants.PAYMENT_CASHLESS_ARRAY.contains(profile!!.paymentType)) {
                                presenter.createOrder(null, tariff.prepaymentRequired)
                            } else if (!tariff.prepaymentRequired) {
                                presenter.createOrder(null, tariff.prepaymentRequired)
                            } else {
                                Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.taxi_error_required_cashless_payment_type),
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Toast.makeText(
                                requireActivity(),
                                getString(R.string.taxi_auth_required),
                                Toast.LENGTH_LONG).show()
                        startActivity(
                                Intent(requireActivity(), LoginActivity::class.java)
                                        .putExtra("arg_allow_back_action", true)
                        )
                    }
                }
            }
        }

        // The cast needs bottom_container's layout behaviour to be LockableBottomSheetBehavior, or
        // it throws ClassCastException. Swipe is off, so the sheet moves only when code changes
        // its state.
        behaviorContent = (BottomSheetBehavior.from(bottom_container) as LockableBottomSheetBehavior<FrameLayout>).apply {
            isSwipeEnabled = false
            addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(
                                bottomSheet: View,
                                slideOffset: Float
                        ) {
                            // The location button fades as the sheet opens: alpha is |1 - 2 *
                            // offset| below half, so offset 0.25 gives 0.5, and 0 from 0.5 upward.
                            // The background overlay is shown with alpha equal to the offset.
                            if (other_buttons.visibility == View.VISIBLE && addressIsSupported) {
                                btn_location?.let {
                                    it.alpha = when {
                                        slideOffset < 0.5 -> abs(1 - 2 * slideOffset)
                                        else -> 0F
                                    }
                                    background.show()
                                    background.alpha = slideOffset
                                }
                            }
                            // Progress runs twice as fast as the slide and stops at 1: offset 0.3
                            // gives 0.6, and any offset of 0.5 or more gives 1.0.
                            if (slideOffset < 0.5) {
                                layout_parent_full.progress = 2 * slideOffset
                            } else {
                                layout_parent_full.progress = 1.0F
                            }
                        }

                        override fun onStateChanged(
                                bottomSheet: View,
                                newState: Int
                        ) {
                            // Records each new state on the behaviour. The overlay shown during
                            // onSlide is hidden again once the sheet collapses, but only while the
                            // option buttons are visible and the address is supported.
                            behaviorContent?.changedState = newState
                            if (other_buttons.visibility == View.VISIBLE) {
                                if (newState == BottomSheetBehavior.STATE_COLLAPSED && addressIsSupported) {
                                    background.hide()
                                }
                            }
                        }
                    }
            )
        }

        // The group strip stays hidden until showTariffGroupList gets a non-empty list.
        rv_tariff_groups.setVisibility(false)
        tariffGroupAdapter = TariffGroupAdapter(MainFragmentTariffGroupSelectedListener(this))
        rv_tariff_groups.adapter = tariffGroupAdapter

        rv_tariff.setVisibility(true)
        // The adapter gets the four placeholders, the display width, and a callback that centres a
        // tapped card through scrollToPosition.
        tariffAdapter = TariffAdapter(requireActivity(),
                mutableListOf(
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE),
                        Tariff("", Tariff.TARIFF_TYPE_FAKE)),
                requireActivity().windowManager.defaultDisplay.width,
                { position: Int -> scrollToPosition(position) })
        tariffAdapter?.listener = MainFragmentTariffSelectedListener(this)

        // With no item animator, updateItems changes appear at once and are not animated.
        rv_tariff.itemAnimator = null
        rv_tariff.adapter = tariffAdapter
        rv_tariff.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Adapter position 0 gets small_m on the left and small_s on the right. The last
                // position gets medium_m on the right, and every other item gets small_m. A single
                // item is treated as the first one. With no tariffList, lastPosition is -1, so no
                // item is treated as last.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.space_small_m)
                    outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_s)
                } else {
                    val position = parent.getChildAdapterPosition(view)
                    val lastPosition = tariffAdapter?.tariffList?.lastIndex ?: run { -1 }
                    if (position == lastPosition) {
                        outRect.right = resources.getDimensionPixelSize(R.dimen.space_medium_m)
                    } else {
                        outRect.right = resources.getDimensionPixelSize(R.dimen.space_small_m)
                    }
                }
            }
        })
        // On touch down the list asks its grandparent not to intercept, so horizontal drags stay
        // with the list. On touch up it gives control back. The event is passed to the list's own
        // onTouchEvent and true is returned, so nothing else receives it.
        rv_tariff.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.parent.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> view.parent.parent.requestDisallowInterceptTouchEvent(false)
            }
            view.onTouchEvent(motionEvent)
            true
        }


        tv_bg_tariff_name.setVisibility(true)
        tv_bg_tariff_cost.setVisibility(true)
        iv_bg_tariff_img.setVisibility(true)
        tv_bg_tariff_desc.setVisibility(true)

        // Opens the autocomplete for the pickup, index 0, with an empty label, unless that dialog
        // is already showing.
        tv_search_address.setOnClickListener {
            if (autocompleteDialog.isNotShowing()) {
                openAutocompleteDialog("", 0)
            }
        }

        tv_add_address.setOnClickListener {
            // With a route already set, the selection dialog edits the stops. They are handed over
            // as subList(1, size), a view of the current list. The callback rebuilds the full list
            // with addressList[0] as read when it fires. With only a pickup, the autocomplete
            // opens for index 1 to add the first stop.
            if (addressList.size > 1) {
                if (addressSelectionDialog.isNotShowing()) {
                    addressSelectionDialog = AddressSelectionDialog(
                            addressList.subList(1, addressList.size),
                            LatLng(markerLocation!!.latitude, markerLocation!!.longitude),
                            false,
                            { addresses: List<Address> ->
                                presenter.updateAddresses(listOf(addressList[0]) + addresses, true)
                            })
                    addressSelectionDialog?.show(requireActivity().supportFragmentManager)
                }
            } else {
                if (autocompleteDialog.isNotShowing()) {
                    openAutocompleteDialog("", 1)
                }
            }
        }
        // Opens at most one payment dialog at a time. The result comes back through
        // MainFragmentPaymentUpdatedListener.
        ic_payment_type.setOnClickListener {
            if (paymentDialog.isNotShowing()) {
                paymentDialog = PaymentDialog(MainFragmentPaymentUpdatedListener(this))
                paymentDialog?.show(requireActivity().supportFragmentManager)
            }
        }
        // Every event is consumed, so the row never gets a normal click. A release away from the
        // clear area, or any release while the comment is empty, opens the comment dialog.
        tv_comment.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (order.comment.isNotEmpty()) {
                    // A release over the trailing icon area clears the comment instead of opening
                    // the dialog. That area is twice the icon width, so with width = 1000 and a 40
                    // px icon, any view x of 920 or more clears it. handleOrder always sets a
                    // trailing drawable, so index 2 is present.
                    if (motionEvent.x >= (tv_comment.width - tv_comment.compoundDrawables[2].bounds.width() * 2)) {
                        order.comment = ""
                        presenter.updateOrder(order)
                        return@setOnTouchListener true
                    }
                }
                openCommentDialog()
            }
            return@setOnTouchListener true
        }
        tv_order_for_friend.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Same trailing-icon rule as the comment row: a release in that area drops the
                // passenger and hands the order to the presenter. Any other release opens the
                // passenger picker.
                if (order.passenger != null) {
                    if (motionEvent.x >= (tv_order_for_friend.width - tv_order_for_friend.compoundDrawables[2].bounds.width() * 2)) {
                        order.passenger = null
                        presenter.updateOrder(order)
                        return@setOnTouchListener true
                    }
                }
                openPassengerDialog()
            }
            return@setOnTouchListener true
        }
        tv_car_filter.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Same trailing-icon rule again. Clearing resets the checked car models in the
                // presenter and redraws the row here directly with the plain title and arrow,
                // without updating the order.
                if (!presenter.isCarFilerSizeEmpty()) {
                    if (motionEvent.x >= (tv_car_filter.width - tv_car_filter.compoundDrawables[2].bounds.width() * 2)) {
                        presenter.resetCheckedCarModelList()
                        tv_car_filter.text = getString(R.string.taxi_filter_by_car_model)
                        tv_car_filter.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
                        return@setOnTouchListener true
                    }
                }
                openCarFilterDialog()
            }
            return@setOnTouchListener true
        }
        tv_preorder.setOnClickListener {
            // The picker is built on demand when init has not built it. If no profile exists yet
            // it stays unbuilt, and the tap does nothing.
            if (!::timePicker.isInitialized) tuneTimePicker()
            if (::timePicker.isInitialized) timePicker.show()
        }
        tv_wishes.setOnClickListener(onWishesClicked)
        // finish listener block
        // start init

        showPointer(Pair(false, Pair(false, "0")))
        // end init

        // when data into views
        button_container.post { configBottomContainer() }
        // end when data into views
    }

    override fun showTariffList(tariffList: List<Tariff>, isLongNames: Boolean) {
        profile?.balanceCurrency
        // Ignored until a profile exists. setItems is used while the adapter is empty or still
        // shows placeholders, and updateItems is used after that.
        profile?.let {
            tariffAdapter?.let { adapter ->
                if (adapter.tariffList.isEmpty() || adapter.tariffList[0].tariffType == Tariff.TARIFF_TYPE_FAKE) {
                    adapter.setItems(tariffList)
                } else {
                    adapter.updateItems(tariffList)
                }
            }
        }
    }

    override fun showTariffGroup(tariffGroup: TariffGroup) {
        tariffGroup?.let { data ->
            this.tariffGroup = data
        }
    }

    override fun showTariff(tariff: Tariff, performRequests: Boolean) {
        // The wishes row shows only for tariffs with options. Cost text such as "250 <currency
        // symbol>" appears only for non-shop tariffs with an estimate; otherwise it is INVISIBLE,
        // which keeps its space. The tariff icon loads through Glide with a placeholder. The car
        // filter row is redrawn and then hidden.
        tariff?.let { data ->
            tv_wishes.setVisibility(data.optionList.isNotEmpty())
            profile?.let { profile ->
                tv_bg_tariff_name.text = data.tariffName
                tv_bg_tariff_desc.text = data.description
                tv_bg_tariff_cost.also {
                    if (!data.forShop && data.predvPrice != null) {
                        it.text = "${data.predvPrice} ${BusinessUtils.getCurrencySymbol(
                                requireContext(),
                                profile.balanceCurrency
                        )}"
                        it.show()
                    } else {
                        it.visibility = View.INVISIBLE
                    }
                }
                GlideApp
                        .with(requireContext())
                        .load(Uri.parse(data.tariffIcon))
                        .placeholder(R.drawable.plholder_tariff)
                        .into(iv_bg_tariff_img)
            }
            showCarFilterList(presenter.isCarFilerSizeEmpty())
            tv_car_filter.setVisibility(false)
        }

        // Expects at least one address. When the pickup has a latitude, old cars are cleared
        // before new car and cost requests. An empty latitude only logs an error.
        if (performRequests) {
            if (!addressList[0].lat.isNullOrEmpty()) {
                mapContoller.showFreeCars(emptyList())
                prepareCarsRequest()
                startCostRequest()
            } else {
                Timber.e("address list item is empty")
            }
        }
    }

    override fun showScreenState(screenState: ScreenState) {
        // Loading hides the checkout label, shows the spinner, disables ordering and closes the
        // keyboard. Every other state reverses this, and Warning also shows its errorMessage,
        // which must be non-null, in a snackbar.
        when (screenState) {
            is ScreenState.Loading -> {
                tv_checkout.setVisibility(false)
                loading_dialog.setVisibility(true)
                action_button.isEnabled = false
                UiUtils.hideKeyboard(requireActivity(), null)
            }
            else -> {
                tv_checkout.setVisibility(true)
                loading_dialog.setVisibility(false)
                action_button.isEnabled = true
                if (screenState is ScreenState.Warning) {
                    UiUtils.showSnackBar(screenState.errorMessage!!, requireActivity())
                }
            }
        }
    }

    override fun showTariffOptionsAllowed(allowed: Boolean, hasSelectedOptions: Boolean) {
        tv_wishes.setVisibility(allowed)
        if (allowed) {
            // With chosen options the row shows the title and the option names on two lines, with
            // a close icon. Without chosen options it shows just the title and an arrow. When
            // options are not allowed, the row is only hidden.
            if (hasSelectedOptions) {
                tv_wishes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.close_gray), null)
                tv_wishes.text = UiUtils.fromHtml(
                        StringBuilder("<font color='")
                        .append(primaryColor)
                        .append("'>")
                        .append(getString(R.string.taxi_wishes))
                        .append("</font>")
                        .append("<br>")
                        .append("<font color='")
                        .append(secondaryColor)
                        .append("'>")
                        .append(
                            presenter.getTariffOptionNames(presenter.tariff!!.tariffId)
                        )
                        .append("</font>")
                        .toString()
                )

                tv_wishes.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        tv_wishes.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // shorten the option names to two lines
                        if (tv_wishes.lineCount > 2) {
                            val endIndex = tv_wishes.layout.getLineEnd(1)
                            val tmpText = tv_wishes.text.subSequence(getString(R.string.taxi_wishes).length, endIndex - 1).toString()
                            val resultText = "${tmpText.subSequence(0, tmpText.length - 4)}..."
                            tv_wishes.text = UiUtils.fromHtml(
                                StringBuilder("<font color='")
                                    .append(primaryColor)
                                    .append("'>")
                                    .append(getString(R.string.taxi_wishes))
                                    .append("</font>")
                                    .append("<br>")
                                    .append("<font color='")
                                    .append(secondaryColor)
                                    .append("'>")
                                    .append(resultText)
                                    .append("</font>")
                                    .toString()
                            )
                        }
                    }
                })
            } else {
                tv_wishes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
                tv_wishes.text = getString(R.string.taxi_wishes)
            }
        }
    }

    override fun showOrder(order: Order) {
        // The order is stored before handleOrder redraws its rows, because the touch listeners
        // decide between clearing and opening from this field.
        this.order = order
        this.mapContoller.setOrder(order)
        handleOrder(order)
    }

    override fun showProfile(profile: Profile) {
        // Profiles without a city make the map look up the tenant city and recentre on the marker.
        // The adapter currency is set only while it is still empty, so a later profile does not
        // change it.
        profile?.let { data ->
            this.profile = data
            mapContoller.setProfile(data)
            if (data.cityId.isEmpty()) {
                mapContoller.onUpdateTenantCity()
            }
            if (data.cityId.isEmpty()) {
                mapContoller.moveCameraToPoint(mapContoller.markerCoords, true, true, false)
            }
            tariffAdapter?.let { adapter ->
                if (adapter.currency.isEmpty()) {
                    adapter.currency = BusinessUtils.getCurrencySymbol(
                            requireActivity(),
                            data.balanceCurrency
                    )
                }
            }
        }
    }

    override fun showProfile(profile: Profile, companyDescription: String) {
        // Same steps as the one-argument overload.
        profile?.let { data ->
            this.profile = data
            mapContoller.setProfile(data)
            if (data.cityId.isEmpty()) {
                mapContoller.onUpdateTenantCity()
            }
            if (data.cityId.isEmpty()) {
                mapContoller.moveCameraToPoint(mapContoller.markerCoords, true, true, false)
            }
            tariffAdapter?.let { adapter ->
                if (adapter.currency.isEmpty()) {
                    adapter.currency = BusinessUtils.getCurrencySymbol(
                            requireActivity(),
                            data.balanceCurrency
                    )
                }
            }
        }
    }

    private fun showPointer(startType: Pair<Boolean, Pair<Boolean, String>>) {
        (pointer_img.parent as View).setVisibility(startType.first)
        if (startType.first) {
            pointer_img.setImageDrawable(requireActivity().resources
                    .getDrawable(R.drawable.pointer_red, requireActivity().theme))
            if (startType.second.first) {
                pointer_img.setImageDrawable(requireActivity().resources
                        .getDrawable(R.drawable.pointer_red, requireActivity().theme))
            }
        }
    }

    private fun handleOrder(order: Order) {

        // Each of the three rows shows either a two-line title and value with a close icon, or the
        // bare title with an arrow. The close icon is the trailing drawable that the row's touch
        // listener measures for its clear area.
        if (order.comment.isNotEmpty()) {
            tv_comment.text = UiUtils.fromHtml(
                    StringBuilder("<font color='")
                    .append(primaryColor)
                    .append("'>")
                    .append(getString(R.string.taxi_comment_to_order))
                    .append("</font>")
                    .append("<br>")
                    .append("<font color='")
                    .append(secondaryColor)
                    .append("'>")
                    .append(order.comment)
                    .append("</font>")
                    .toString()
            )
            tv_comment.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.close_gray), null)
        } else {
            tv_comment.text = getString(R.string.taxi_comment_to_order)
            tv_comment.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
        }
        if (order.passenger != null) {
            // The value line is the passenger's name and lastName separated by a space.
            order.passenger?.let { data ->
                tv_order_for_friend.text = UiUtils.fromHtml(
                        StringBuilder("<font color='")
                        .append(primaryColor)
                        .append("'>")
                        .append(getString(R.string.taxi_order_for_other_client))
                        .append(" ")
                        .append("</font>")
                        .append("<br>")
                        .append("<font color='")
                        .append(secondaryColor)
                        .append("'>")
                        .append(data.name)
                        .append(" ")
                        .append(order.passenger!!.lastName)
                        .append("</font>")
                        .toString()
                )
            }
            tv_order_for_friend.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.close_gray), null)
        } else {
            tv_order_for_friend.text = getString(R.string.taxi_order_for_other_client)
            tv_order_for_friend.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
        }
        if (order.orderTime.isNotEmpty()) {
            tv_preorder.text = UiUtils.fromHtml(
                    StringBuilder("<font color='")
                    .append(primaryColor)
                    .append("'>")
                    .append(getString(R.string.taxi_order_for_time))
                    .append("</font>")
                    .append("<br>")
                    .append("<font color='")
                    .append(secondaryColor)
                    .append("'>")
                    .append(order.orderTime)
                    .append("</font>")
                    .toString()
            )
            tv_preorder.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.close_gray), null)
        } else {
            tv_preorder.text = getString(R.string.taxi_order_for_time)
            tv_preorder.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
        }
    }

    internal fun scrollToPosition(position: Int) {
        // Reuses the single CenterSmoothScroller. The list's layout manager must be a
        // LinearLayoutManager, or the cast throws.
        smoothScroller?.targetPosition = position
        (rv_tariff.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }

    override fun showAddressList(addressList: List<Address>, isShouldCostRequest: Boolean) {
        // The list is copied so later edits here do not change the presenter's list. The pointer
        // shows only while there is at most one address. A lone pickup makes the presenter reset
        // the marker with "-1". Cost and car requests run only when asked for.
        this.addressList = addressList.toMutableList()
        pointer.setVisibility(addressList.size <= 1)
        mapContoller.setAddressList(addressList)
        mapContoller.onUpdatePoints(false)
        if (addressList.size == 1) {
            presenter.updateMarker(Pair(true, Pair(false, "-1")))
        }
        if (isShouldCostRequest) {
            startCostRequest()
            prepareCarsRequest()
        }
        updateAddressBlock(addressList)
    }

    override fun setMarkerState(pair: Pair<Boolean, Pair<Boolean, String>>) {

        // The presenter always gets the pair. With more than one address the pointer ends
        // INVISIBLE, so it keeps its space, and with one address or none it stays shown. Any
        // exception is only printed.
        pointer.show()
        presenter.updateMarker(pair)
        try {
            when (addressList.size) {
                in 0..1 -> {
                    if (!pair.first) {
                        pointer.show()
                    }
                }
                else -> {
                    pointer.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showPayment(payment: PaymentType) {
        // Stored for later use. For types other than "CARD_TERMINAL", ordering is enabled unless
        // the type is "INDEFINED".
        this.payment = payment
        action_button.isEnabled = if (payment.paymentType == "CARD_TERMINAL") {
            "CARD_TERMINAL_ON_RECEIVE" != "INDEFINED"
        } else {
            payment.paymentType != "INDEFINED"
        }
    }

    override fun showCarsDuration(durationList: List<Int>) {
        // runOnUiThread runs the call at once when already on the main thread and posts it
        // otherwise, so the map is only touched on the main thread. The same pattern is used for
        // cars and the route.
        mapContoller.let {
            requireActivity().runOnUiThread {
                it.showCarsDuration(durationList)
            }
        }
    }

    override fun showOrderCreationWarning() {
        // Ends the loading state before showing the warning, so the action button works again.
        showScreenState(ScreenState.Success())
        WarningDialog().show(requireActivity().supportFragmentManager, WarningDialog::class.java.simpleName)
    }

    /**
     * Extras carry the order id, number and type. Back navigation is allowed unless the type is
     * "TAXI_OFFERED". offered_price is added only when non-null. The activity opens in a new task
     * with a slide-up animation.
     */
    override fun startTracking(orderId: String, orderNumber: String, orderType: String, orderStatus: String, offeredPrice: String?) {
        val trackingActivity = Intent(requireActivity(), TrackingActivity::class.java)
                .also { intent ->
                    offeredPrice?.let {
                        intent.putExtra("offered_price", it)
                    }
                    intent.putExtra("arg_allow_back_action", orderType != "TAXI_OFFERED")
                            .putExtra("arg_is_back_to_main", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("id", orderId)
                            .putExtra("number", orderNumber)
                            .putExtra("type", orderType)
                }
        startActivity(trackingActivity)
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun showOrderSummaryData(summaryTime: Double, summaryDistance: Double) {
        // The time part is left out when summaryTime is 0.0, so a summary of 0.0 minutes and 3.0
        // km gives only the distance text. Any non-zero time adds the minutes followed by ", ".
        costingData = (if (summaryTime != 0.0) "${RoundUtils.getCostInteger(summaryTime)} ${getString(R.string.taxi_unit_minute)}, " else "") +
                "${RoundUtils.getCostInteger(summaryDistance)} ${getString(R.string.taxi_unit_kilometer)}"
    }

    override fun showCarList(carList: List<Car>) {
        mapContoller.let {
            requireActivity().runOnUiThread { it.showFreeCars(carList) }
        }
    }

    override fun showRouteLine(route: Pair<out MutableList<RouteLinePoint>, out MutableList<LatLng>?>?) {
        mapContoller.let {
            // Only the LatLng list in the pair's second slot is drawn. A null route or a null line
            // draws nothing.
            route?.second?.let { line -> requireActivity().runOnUiThread { it.showRoute(line) } }
        }
    }

    override fun showMarker(marker: Pair<Boolean, Pair<Boolean, String>>) {
        showPointer(marker)
    }

    override fun showTariffGroupList(tariffGroupList: List<Pair<Boolean, TariffGroup>>) {
        // The strip shows only for a non-empty list. The adapter is filled only when a profile
        // exists, because it is given that profile.
        this.tariffGroupList = tariffGroupList.toMutableList()
        rv_tariff_groups.setVisibility(tariffGroupList.isNotEmpty())
        if (tariffGroupList.isNotEmpty()) {
            profile?.let { data -> tariffGroupAdapter.setItems(tariffGroupList, data) }
        }
    }

    override fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean) {
        // Any earlier polling runnable is removed first, so only one loop runs. The new runnable
        // is posted at once and then every 5000 ms.
        if (processing) {
            runnableOrderInfo?.let { r ->
                handlerOrderInfo?.removeCallbacks(r)
            }
            // polls the order info until the callbacks are removed
            val r = runnable {
                presenter.requestOrderInfo()
                handlerOrderInfo?.postDelayed(this, 5000)
            }
            val handler = Handler(Looper.getMainLooper())
            handler.post(r)
            handlerOrderInfo = handler
            runnableOrderInfo = r
        } else {
            // The fields are not cleared, so once polling has run, every later call with
            // processing false removes the callbacks again. With shouldStartTracking it also
            // resets all car filters and asks the presenter to start tracking.
            if (handlerOrderInfo != null || runnableOrderInfo != null) {
                runnableOrderInfo?.let { r ->
                    handlerOrderInfo?.removeCallbacks(r)
                }
                if (shouldStartTracking) {
                    presenter.resetAllCheckedCarModelList()
                    presenter.startTracking()
                }
            }
        }
    }

    override fun init() {
        // Runs from onStart and from the first location update, so it can run more than once. Each
        // run rebuilds the picker, sets the currency when a profile exists, checks the order and
        // address, and requests cars.
        tuneTimePicker()
        profile?.let { data ->
            tariffAdapter?.currency = BusinessUtils.getCurrencySymbol(
                    requireActivity(),
                    data.balanceCurrency
            )
        }
        // Uses the activity's "arg_checking_order_status_required" extra. When there are no extras
        // or the key is absent, true is used.
        presenter.checkOrderAndAddress(
                requireActivity().intent?.extras?.getBoolean("arg_checking_order_status_required", true)
                        ?: true
        )

        prepareCarsRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permissions are checked unless the saved flag says not to ask. The host must be
        // MainTaxiActivity or the casts throw. The observer is bound to this fragment's lifecycle,
        // so updates stop once it is destroyed.
        if (!preferencesHelper.isPrefEnabled("DONT_REQUEST_LOCATION")) {
            (requireActivity() as MainTaxiActivity).checkLocationPermissions()
        }
        (activity as MainTaxiActivity)
                .currentLocationLiveData
                .observe(this, Observer { location ->
                    if (isFirstStart || mapContoller.markerCoords.latitude == 0.0) {
                        mapContoller.showCurrentLocation(location, true, false, true)
                        init()
                        isFirstStart = false
                    }
                })

        // The slide-back runnable always returns the sheet to translation 0 over 300 ms. The
        // buttons return only while the address is supported, because otherwise they are hidden
        // anyway.
        smoothScroller = CenterSmoothScroller(requireActivity())
        handlerBottomList = Handler(Looper.getMainLooper())
        runnableBottomTranslation = Runnable {
            bottom_container?.animate()?.translationY(0F)?.duration = 300
            if (addressIsSupported) {
                button_container?.animate()?.translationY(0F)?.duration = 300
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Profile updates and the temporary order are requested before init, so init's order and
        // address check can use them. The location mode is read after the GPS alert, so both
        // dialogs can appear.
        presenter.checkProfileUpdates()
        presenter.prepareTempOrder()
        init()
        if (!LocationListenerMgr.isLocationEnabled(requireActivity())) {
            showGPSDisabledAlertToUser()
        }
        gpsAccuracyLevel = Settings.Secure.getInt(requireContext().contentResolver, Settings.Secure.LOCATION_MODE)
        checkLocationMode()
    }

    override fun onDestroy() {
        // Stops order polling so no request is posted after the fragment is destroyed.
        runnableOrderInfo?.let { r ->
            handlerOrderInfo?.removeCallbacks(r)
        }
        super.onDestroy()
    }

    private fun showGPSDisabledAlertToUser() {
        // The alert cannot be cancelled by back or outside taps. OK opens the system location
        // settings, and reject closes the alert.
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setMessage(getString(R.string.taxi_required_gps_turning_on))
                .setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.taxi_button_ok)) { _, _ ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.taxi_button_reject)) { dialog, _ ->
            dialog.cancel()
        }
        val alert: Dialog = alertDialogBuilder.create()
        alert.show()
    }

    private fun checkLocationMode() {
        // Shown for every mode except high accuracy. The positive button opens location settings,
        // and the negative button only closes the dialog.
        if (gpsAccuracyLevel != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u0432\u044b\u0441\u043e\u043a\u0443\u044e \u0442\u043e\u0447\u043d\u043e\u0441\u0442\u044c \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u0438\u044f \u0432\u0430\u0448\u0435\u0439 \u0433\u0435\u043e\u043f\u043e\u0437\u0438\u0446\u0438\u0438")
            builder.setPositiveButton("\u041a \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u043c\u0438") { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            builder.setNegativeButton("\u041e\u0442\u043c\u0435\u043d\u0430") { _, _ ->
                return@setNegativeButton
            }
            builder.show()
        }
    }

    private fun configBottomContainer() {
        val layoutParentFull = bottom_container.findViewById<ConstraintLayout>(R.id.layout_parent_full)
        // A one-time layout listener makes peekHeight match the measured height of
        // layout_parent_full, so the collapsed sheet shows that whole block. It runs again after
        // each polygon detection, because visibility changes there alter the height.
        layoutParentFull.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutParentFull.viewTreeObserver.removeOnGlobalLayoutListener(this)
                behaviorContent?.peekHeight = layoutParentFull.height
            }
        })
    }

    private fun hideContent() {
        // A new map touch first cancels any pending slide-back. Then both containers slide down by
        // their own height over 300 ms.
        runnableBottomTranslation?.let { r ->
            handlerBottomList?.removeCallbacks(r)
        }
        bottom_container?.let {
            it.animate()
                    .translationY(bottom_container.height.toFloat())
                    .duration = 300
        }
        button_container?.let {
            it.animate()
                    .translationY(button_container.height.toFloat())
                    .duration = 300
        }
    }

    private fun showContent() {
        // The sheet returns 600 ms after the finger lifts. Touching again within that time cancels
        // the return through hideContent.
        runnableBottomTranslation?.let { r ->
            handlerBottomList?.postDelayed(r, 600)
        }
    }

    private fun openCarFilterDialog() {
        // profile and presenter.tariff are read with !!. The result redraws the filter row and
        // refreshes cars when the pickup has a latitude. The cost is recalculated every time.
        CarFilterDialog(
                profile!!,
                presenter.tariff!!.tariffId,
                object : CarFilterDialog.OnCarFilterUpdatedListener {
                    override fun onCarFilterUpdated(carList: List<CarModel>, checkedCount: Int) {
                        showCarFilterList(checkedCount == 0)
                        if (!addressList[0].lat.isNullOrEmpty()) {
                            mapContoller.showFreeCars(emptyList())
                            prepareCarsRequest()
                        }
                        startCostRequest()
                    }
                })
                .show(requireActivity().supportFragmentManager, CarFilterDialog::class.java.simpleName)
    }

    private fun openPassengerDialog() {
        SelectPassengerDialog(
                order.passenger,
                object : SelectPassengerDialog.OnPassengerSelectedListener {
                    override fun onSelected(passenger: Passenger?) {
                        // A null result clears the passenger. Either way, the whole order goes
                        // back to the presenter.
                        order.passenger = passenger
                        presenter.updateOrder(order)
                    }
                })
                .show(requireActivity().supportFragmentManager, SelectPassengerDialog::class.java.simpleName)
    }

    private fun openCommentDialog() {
        OrderCommentDialog(
                order.comment,
                object : OrderCommentDialog.OnCommentUpdatedListener {
                    override fun onCommentUpdated(comment: String) {
                        // The comment is trimmed before saving, so a comment made only of spaces
                        // becomes empty and the row goes back to its plain title.
                        order.comment = comment.trim()
                        presenter.updateOrder(order)
                    }
                })
                .show(requireActivity().supportFragmentManager, OrderCommentDialog::class.java.simpleName)
    }

    private fun openAutocompleteDialog(pointALabel: String, addressIndex: Int) {
        // The bundle carries the point index, the label, the current search text as pointA, and
        // flags that allow map selection but not current location. When no marker location is
        // known, the user coordinates are null.
        val b = Bundle().apply {
            putInt("point_num_key", addressIndex)
            putString("point_label_key", pointALabel)
            putBoolean("show_current_location", false)
            putBoolean("show_map_selection", true)
            putStringArrayList("user_coords_key", markerLocation?.let { arrayListOf(it.latitude.toString(), it.longitude.toString()) })
            putString("pointA", tv_search_address.text.toString())
        }
        autocompleteDialog = AutocompleteDialog.newInstance(b)
        autocompleteDialog?.let {
            it.setListener(object : AutocompleteDialog.OnAddressSelectedListener {
                override fun onAddressSelected(address: Address, position: Int) {
                    // Position 0 replaces the pickup, and any other position is appended at the
                    // end, whatever its value. Every selection marks address B as selected in the
                    // adapter.
                    tariffAdapter?.isAddressBSelected = true
                    if (address.useType != "SELECT_ON_THE_MAP") {
                        if (position == 0) {
                            addressList[0] = address
                        } else {
                            addressList.add(address)
                        }
                        presenter.updateAddresses(addressList, true)
                    } else {
                        // The request goes through the activity, so its result is delivered to
                        // the activity rather than to this fragment.
                        requireActivity().startActivityForResult(Intent(requireActivity(), MapActivity::class.java)
                                .putExtra("point_order_id", order.id)
                                .putExtra("point_num_key", position), MainTaxiActivity.REQUEST_CODE_MAP_ACTIVITY)
                    }
                }
            })
            // Shown in childFragmentManager, unlike the other dialogs, which use the activity's
            // manager.
            it.show(childFragmentManager, AutocompleteDialog::class.java.simpleName)
        }
    }

    internal fun startCostRequest() {
        // Cancels the running costing request first, so an older result cannot arrive after the
        // new one.
        presenter.cancelCostingOrderRequest()
        presenter.costingRequest()
    }

    override fun prepareCarsRequest() {
        presenter.tariff?.let { tariff ->
            if (!tariff.forShop && !addressList[0].isAddressEmpty) {
                presenter.getCarsRequest(addressList[0].location)
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun updateAddressBlock(addressList: List<Address>) {
        // Needs at least one address, because the pickup label is read first.
        tv_search_address.text = addressList[0].label
        ic_last_address.setVisibility(true)
        tv_add_address.setVisibility(true)
        if (addressList.size in 2..4) {
            ic_add_address.hide()
        } else {
            ic_add_address.hide()
        }

        when (addressList.size) {
            // With only a pickup, the row shows the destination prompt, and the trailing newline
            // makes it two lines.
            1 -> {
                tv_add_address.text = "${getString(R.string.taxi_specify_destination_address)}\n"
            }
            2 -> {
                // The house number is added when the label does not already contain it: label
                // "Main St" with house "5" becomes "Main St, 5". An empty house is always
                // contained, so the label stays as it is. The second line shows the route summary
                // or, until one arrives, the destination city.
                val label = if (!addressList[1].label.contains(addressList[1].house)) "${addressList[1].label}, ${addressList[1].house}" else addressList[1].label
                val subText = if (costingData.isEmpty()) addressList[1].city else costingData
                val destinationHeader = UiUtils.fromHtml(
                        StringBuilder("<font color='")
                                .append(primaryColor)
                                .append("'>")
                                .append(label)
                                .append("</font>")
                                .append("<br/>")
                                .append("<font color='")
                                .append(secondaryColor)
                                .append("'>")
                                .append(subText)
                                .append("</font>")
                                .toString()
                )
                tv_add_address.text = destinationHeader
                tv_add_address.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        tv_add_address.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // shorten the destination label to its first line
                        if (tv_add_address.lineCount > 2) {
                            val endIndex = tv_add_address.layout.getLineEnd(0)
                            val tmpText = tv_add_address.text.subSequence(0, endIndex - 1).toString()
                            val resultText = "${tmpText.subSequence(0, tmpText.length - 4)}..."
                            tv_add_address.text = UiUtils.fromHtml(
                                    StringBuilder("<font color='")
                                            .append(primaryColor)
                                            .append("'>")
                                            .append(resultText)
                                            .append("</font>")
                                            .append("<br>")
                                            .append("<font color='")
                                            .append(secondaryColor)
                                            .append("'>")
                                            .append(subText)
                                            .append("</font>")
                                            .toString()
                            )
                        }
                    }
                })
            }
            else -> {
                // The stop count is size minus one, so four addresses give "3" with the matching
                // plural form. With no route summary the count is followed by a newline, and with
                // one the summary goes on the second line.
                val stopsAsString = resources.getQuantityString(R.plurals.taxi_stops, addressList.size - 1)
                tv_add_address.text = if (costingData.isEmpty()) "${addressList.size - 1} $stopsAsString\n" else {
                    val costing = UiUtils.fromHtml(
                            StringBuilder("<font color='")
                                    .append(primaryColor)
                                    .append("'>")
                                    .append("${addressList.size - 1}")
                                    .append(" ")
                                    .append(stopsAsString)
                                    .append("</font>")
                                    .append("<br/>")
                                    .append("<font color='")
                                    .append(secondaryColor)
                                    .append("'>")
                                    .append(costingData)
                                    .append("</font>")
                                    .toString()
                    )
                    costing
                }
            }
        }
    }

    private fun showCarFilterList(isEmpty: Boolean) {
        // With checked models, the row lists them after the "except" text and gets a close icon.
        // The same two-line trimming as the wishes row is applied after layout. With no checked
        // models, the row shows the plain title and an arrow.
        if (!isEmpty) {
            tv_car_filter.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.close_gray), null)
            tv_car_filter.text = UiUtils.fromHtml(
                    StringBuilder("<font color='")
                    .append(primaryColor)
                    .append("'>")
                    .append(getString(R.string.taxi_filter_by_car_model))
                    .append("</font>")
                    .append("<br>")
                    .append("<font color='")
                    .append(secondaryColor)
                    .append("'>")
                    .append(getString(R.string.taxi_except))
                    .append(" ")
                    .append(presenter.getCheckedCarModelNames())
                    .append("</font>")
                    .toString()
            )
            tv_car_filter.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tv_car_filter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // shorten the car model names to two lines
                    if (tv_car_filter.lineCount > 2) {
                        val endIndex = tv_car_filter.layout.getLineEnd(1)
                        val tmpText = tv_car_filter.text.subSequence(getString(R.string.taxi_filter_by_car_model).length, endIndex - 1).toString()
                        val resultText = "${tmpText.subSequence(0, tmpText.length - 4)}..."
                        tv_car_filter.text = UiUtils.fromHtml(
                                StringBuilder("<font color='")
                                        .append(primaryColor)
                                        .append("'>")
                                        .append(getString(R.string.taxi_filter_by_car_model))
                                        .append("</font>")
                                        .append("<br>")
                                        .append("<font color='")
                                        .append(secondaryColor)
                                        .append("'>")
                                        .append(resultText)
                                        .append("</font>")
                                        .toString()
                        )
                    }
                }
            })
        } else {
            tv_car_filter.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.arrow_next), null)
            tv_car_filter.text = getString(R.string.taxi_filter_by_car_model)
        }
    }

    private fun tuneTimePicker() {
        val orderTime = order.orderTime
        // A stored order time is parsed using the profile, which must be non-null for that. An
        // empty or unparsable time starts the picker 10 minutes from now. The latest date that can
        // be picked is one month from now.
        var fakeTime = if (orderTime.isNotEmpty()) DateUtils.getFakeTimeFromString(orderTime, profile!!) else null
        if (orderTime.isEmpty() || fakeTime == null) { // order time is empty or could not be parsed
            fakeTime = Calendar.getInstance().also {
                it.time = Date()
                it.add(Calendar.MINUTE, 10)
            }.time
        }
        val maxTimeToPickup = Calendar.getInstance().also {
            it.time = Date()
            it.add(Calendar.MONTH, 1)
        }.time
        // The picker is built only when a profile exists. Until then timePicker stays
        // uninitialised, and tapping the preorder row tries to build it first. substring(2) drops the alpha byte of
        // the colour, so 0xFF3366CC becomes "#3366cc".
        profile?.let { data ->
            timePicker = SlideDateTimePicker.Builder(requireActivity().supportFragmentManager)
                    .setListener(DateTimeListener(data, object : DateTimeListener.OnAction {
                        // A chosen time goes to the presenter and a new cost request follows at
                        // once.
                        override fun setTime(orderTime: String) {
                            presenter.prepareOrderTime(orderTime)
                            startCostRequest()
                        }
                    }))
                    .setInitialDate(fakeTime)
                    .setIs24HourTime(true)
                    .setNotShowNow(false)
                    .setMaxDate(maxTimeToPickup)
                    .setIndicatorColor(Color.parseColor("#" + Integer.toHexString(
                            requireActivity().getColorFromAttr(R.attr.taxi_accent_bg)).substring(2)))
                    .setLineColor(Color.parseColor("#" + Integer.toHexString(
                            requireActivity().getColorFromAttr(R.attr.taxi_accent_bg)).substring(2)))
                    .build(requireActivity())
        }
    }

    override fun onReverseReceived(address: Address) {
        // Only a lone, supported pickup is replaced. A pickup chosen through autocomplete skips
        // this one result and becomes "ROUTE", so the next reverse result applies normally.
        if (addressIsSupported && addressList.size <= 1) {
            if (addressList[0].useType == "AUTOCOMPLETE") {
                addressList[0].useType = "ROUTE"
                return
            } else {
                // A GPS address gets the fixed GPS label as both label and street, and its city is
                // cleared. The hash is then rebuilt from the changed fields plus lat and lon, so
                // it matches what is shown.
                if (address.isGps) {
                    val label = getString(R.string.taxi_address_by_gps)
                    address.label = label
                    address.street = label
                    address.city = ""
                    address.hash = HashMD5.getHash(address.city + address.street + address.house + address.label + address.lat + address.lon)
                }

                addressList[0] = address
                presenter.updateAddresses(addressList, true)
            }
        }
        // Every reverse result marks the address as supported again, even when the pickup was not
        // replaced.
        addressIsSupported = true
    }

    override fun onPolygonDetect(city: City?) {
        val profile = presenter.getProfile()
        var isCityUnchanged = true
        // A city is adopted when the presenter reports a different city or the profile still has
        // cityId "0". Its currency replaces balanceCurrency at the same time. The presenter is
        // asked first, so it learns the city (which costing needs) on the first detection too.
        city?.let { data ->
            if (presenter.isCityChanged(data) || profile.cityId == "0") {
                profile.cityId = data.cityId
                profile.balanceCurrency = data.currency
                presenter.updateProfile(profile)
                isCityUnchanged = false
            }
        }
        // saved_tariff holds a time in milliseconds; for example, a saved 1,000,000 counts as
        // fresh until 22,600,000. Having a local tariff list also triggers a car request. A fresh
        // cache, an existing list and an unchanged city keep the tariffs and only enable ordering.
        // An empty adapter instead asks for the current group again.
        city?.let {
            addressIsSupported = true
            val localTariffList = presenter.getLocalTariffList()
            val savedTariffTime = preferencesHelper.getText("save_tariff")
            val localTariffIsActual = savedTariffTime.isNotEmpty() &&
                    savedTariffTime.toLong() + (6 * 60 * 60 * 1000L) > Date().time // 6 hours
            val tariffListExist = if (localTariffList.isNotEmpty()) {
                prepareCarsRequest()
                true
            } else {
                false
            }
            if (localTariffIsActual && tariffListExist && isCityUnchanged) {
                if (tariffAdapter?.itemCount != 0) {
                    action_button.isEnabled = true
                } else {
                    Timber.e("Tariff adapter is empty")
                    presenter.refreshTariffList(tariffGroup?.groupId)
                }
            } else {
                // Otherwise the tariffs are fetched again. Address history is requested only when
                // the profile has both a city id and a phone.
                presenter.getTariffListRequest()
                if (profile.cityId.isNotEmpty() && profile.phone.isNotEmpty()) {
                    presenter.getClientHistoryAddress(profile)
                }
            }
        } ?: run {
            // With no city, the only address becomes a FAKE entry carrying the not-supported
            // message, costing is skipped and the tariffs are cleared.
            addressIsSupported = false
            presenter.updateAddresses(arrayListOf(Address(true, "FAKE", getString(R.string.taxi_not_supported_by_service))), false)
            presenter.clearTariffList()
        }

        // The sheet content, warning and buttons follow the support flag. The peek height is
        // measured again because these changes alter the block's height.
        if (addressIsSupported) {
            rv_tariff.setVisibility(true)
            other_buttons.setVisibility(true)
            tv_comment.setVisibility(true)
            tv_order_for_friend.setVisibility(true)
            tv_preorder.setVisibility(true)
            tv_wishes.setVisibility(true)
        }
        (layout_parent_full.parent as View).setVisibility(addressIsSupported)
        tv_big_warning.setVisibility(!addressIsSupported)
        button_container.setVisibility(addressIsSupported)
        configBottomContainer()
    }

    override fun onMarkerPositionReceived(point: Point) {
        // The point is not used. The margin is the same 35 percent of screen height that was
        // passed to the map fragment, which keeps the pointer level with the map's marker.
        pointer.layoutParams = (pointer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = (resources.displayMetrics.heightPixels * 0.35).toInt()
        }
    }

    override fun onMotionAction(action: Int) {
        // Touching the map slides the sheet away, and lifting the finger schedules its return.
        when (action) {
            MotionEvent.ACTION_DOWN -> hideContent()
            MotionEvent.ACTION_UP -> showContent()
        }
    }

    override fun onFirstLaunch() {
        // Uses the activity's location when known and the marker coordinates otherwise. The !!
        // throws if the one chosen is null.
        val currentLocation = if ((activity as MainTaxiActivity).currentLocation != null) {
            (activity as MainTaxiActivity).currentLocation
        } else {
            mapContoller.markerCoords
        }
        mapContoller.showCurrentLocation(currentLocation!!, true, true, true)
    }

    override fun onReverseRequest(latLng: LatLng) {
        // The centre is stored before the request, so later dialogs use the point being geocoded.
        markerLocation = latLng
        presenter.requestReverse(latLng)
    }

    override fun onMapChangedState(state: Int) {
        // The map's camera callbacks can still come once this screen has left its closing
        // activity; they are dropped then, as there is no screen to show the state on.
        if (!isAdded) return
        // Applies only to a lone pickup that did not come from autocomplete. STATE_START shows the
        // locating text, and STATE_IDLE shows the loading text and marks the address FAKE until
        // the reverse result arrives. Other states push the address unchanged. No cost request
        // follows any of these updates.
        if (addressList.size == 1 && addressList[0].useType != "AUTOCOMPLETE") {
            val address = addressList[0]
            if (state == FragmentGMap.STATE_START || state == FragmentGMap.STATE_IDLE) {
                address.label = if (state == FragmentGMap.STATE_START) {
                    getString(R.string.taxi_locating)
                } else {
                    getString(R.string.taxi_loading)
                }
                address.city = ""
                address.useType = "FAKE"
            }
            addressList[0] = address
            presenter.updateAddresses(addressList, false)
        }
    }

    override fun onReceiveDurations(min: Int) {
        // Sends the minutes as text with both flags true, so the marker state carries the nearest
        // car's duration.
        presenter.updateMarker(Pair(true, Pair(true, min.toString())))
    }
}
