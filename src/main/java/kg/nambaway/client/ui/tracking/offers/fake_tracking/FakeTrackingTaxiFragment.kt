/*
 * Shows the waiting screen for a taxi order that is still searching for a car, driven by
 * FakeTrackingTaxiPresenter through the FakeTrackingTaxiView callbacks. While the fragment is
 * started, it polls the presenter on the main looper for order info every 5 s and for driver
 * responses every 3 s. After a price change it also polls the update result every second until
 * told to stop. Each order it receives is stored and passed to the host's map controller, and its
 * status may move the user to the detail or tracking screen. The host must be a TrackingActivity,
 * because several methods cast requireActivity() to it.
 */
package kg.nambaway.client.ui.tracking.offers.fake_tracking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.price_offer.PriceOfferDialog
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.TrackingInterface
import kg.nambaway.client.ui.tracking.detail_order.DetailOrderActivity
import kg.nambaway.client.ui.tracking.offers.OfferListActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class FakeTrackingTaxiFragment : MvpAppCompatFragment(), FakeTrackingTaxiView, MapFactory.MapFragmentCallback,
    TrackingInterface {

    private val preferencesHelper by inject<PreferencesHelper>()

    /**
     * The lambda runs on the first access of presenter and fills orderId, number, orderType and
     * offeredPrice from the arguments first, so those lateinit fields are unset until then. A
     * missing argument becomes the string "null" through toString().
     */
    private val presenter by moxyPresenter {
        orderId = requireArguments().getString("id").toString()
        number = requireArguments().getString("number").toString()
        orderType = requireArguments().getString("type").toString()
        offeredPrice = requireArguments().getString("offered_price").toString()
        FakeTrackingTaxiPresenter(
            get(),
            get(), get(), get(), get(),
            orderId = orderId,
            orderType = orderType
        )
    }

    lateinit var progressDialog: Dialog

    /**
     * Last order delivered by showOrder. It is null until the first update, and both the price
     * dialog and the cancel flow read it.
     */
    private var order: Order? = null
    lateinit var root: View
    var currentLocation: LatLng? = null

    lateinit var orderId: String
    lateinit var number: String
    /**
     * Set only in initVars. showOfferedPrice reads profile.balanceCurrency, so initVars must run
     * before any offered price is shown.
     */
    lateinit var profile: Profile
    lateinit var orderType: String
    lateinit var tariff: Tariff
    lateinit var offeredPrice: String

    /**
     * Each Handler is kept together with its Runnable so that exactly that runnable can be removed
     * later. A new loop replaces both fields.
     */
    private var handlerOrderInfo: Handler? = null
    private var runnableOrderInfo: Runnable? = null

    private var handlerDriverResponses: Handler? = null
    private var runnableDriverResponses: Runnable? = null

    private var handlerUpdateOrder: Handler? = null
    private var runnableUpdateOrder: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tracking_taxi_fake, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view
        progressDialog = UiUtils.progressDialog(requireActivity())

        // The dialog starts from the last known summaryCost, or "0" before any order has arrived.
        // The chosen price is sent to presenter.updateOrderRequest.
        requireView().findViewById<Button>(R.id.btn_offer_cost).setOnClickListener {
            val dialog = PriceOfferDialog(
                price = order?.summaryCost ?: "0",
                object : PriceOfferDialog.OnPriceOfferedListener {
                    override fun onPriceOffered(price: String) {
                        presenter.updateOrderRequest(offeredPrice = price)
                    }
                }
            )
            dialog.show(requireActivity().supportFragmentManager)
        }
    }

    override fun onStart() {
        super.onStart()
        // Polling follows the start and stop lifecycle, so no order or driver requests are
        // scheduled while the fragment is stopped.
        initCheckingOrderInfo(true)
    }

    override fun onStop() {
        super.onStop()
        initCheckingOrderInfo(false)
    }

    override fun onDestroy() {
        // The update-result loop is not stopped in onStop. It ends only here or when
        // initCheckingUpdateOrder(false, ...) is called.
        initCheckingUpdateOrder(false, null)
        super.onDestroy()
    }

    override fun isAllowCalls(): Boolean {
        return true
    }

    override fun isAllowCancel(): Boolean {
        return true
    }

    override fun isShowMap(): Boolean {
        return true
    }

    override fun initCheckingOrderInfo(processing: Boolean) {
        // Both branches remove pending callbacks first. In the start branch this keeps a repeated
        // onStart from running a second copy of each loop.
        if (processing.not()) {

            runnableOrderInfo?.let { handlerOrderInfo?.removeCallbacks(it) }
            runnableDriverResponses?.let { handlerDriverResponses?.removeCallbacks(it) }

        } else {
            runnableOrderInfo?.let { handlerOrderInfo?.removeCallbacks(it) }
            runnableDriverResponses?.let { handlerDriverResponses?.removeCallbacks(it) }

            // Polls the order info every 5 seconds
            val orderInfoRunnable = runnable {
                presenter.requestOrderInfo()
                // The runnable reposts itself after each request. It is posted without delay, so
                // the first request goes out at once and later ones follow every 5000 ms until the
                // stop branch removes it.
                handlerOrderInfo?.postDelayed(this, 5000)
            }
            handlerOrderInfo = Handler(Looper.getMainLooper())
            handlerOrderInfo?.post(orderInfoRunnable)
            runnableOrderInfo = orderInfoRunnable

            // Polls the driver responses every 3 seconds
            val driverResponsesRunnable = runnable {
                presenter.getDriverResponsesList()
                // Same self-reposting pattern with a 3000 ms gap. This loop stops together with
                // the order-info loop.
                handlerDriverResponses?.postDelayed(this, 3000)
            }
            handlerDriverResponses = Handler(Looper.getMainLooper())
            handlerDriverResponses?.post(driverResponsesRunnable)
            runnableDriverResponses = driverResponsesRunnable
        }
    }

    override fun initCheckingUpdateOrder(processing: Boolean, requestId: String?) {
        if (processing.not()) {

            runnableUpdateOrder?.let { handlerUpdateOrder?.removeCallbacks(it) }

        } else {
            runnableUpdateOrder?.let { handlerUpdateOrder?.removeCallbacks(it) }

            // A null requestId only cancels the running loop and starts no new one.
            requestId?.let {
                val updateOrderRequestRunnable = runnable { _ ->
                    presenter.updateOrderRequestResult(it)
                    // The captured requestId is checked again every 1000 ms until this loop is
                    // cancelled.
                    handlerUpdateOrder?.postDelayed(this, 1000)
                }

                handlerUpdateOrder = Handler(Looper.getMainLooper())
                handlerUpdateOrder?.post(updateOrderRequestRunnable)
                runnableUpdateOrder = updateOrderRequestRunnable
            }
        }
    }

    override fun onCallSelected() {
        val dispatcher = presenter.getDispatcherPhone()
        if (dispatcher.isNotEmpty()) {
            // The stored phone gets a "+" prepended, so "123" becomes "tel:+123". ACTION_DIAL
            // opens the dialer with the number and places no call by itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$dispatcher"))
            startActivity(intent)
        } else {
            UiUtils.showSnackBar(getString(R.string.taxi_error_phone_is_not_available), requireActivity())
        }
    }

    override fun onCancelSelected() {
        order?.let {
            // Cancelling is offered only in these three statuses. For any other status, or before
            // an order is known, the call does nothing.
            if (it.status == "new"
                || it.status == "pre_order"
                || it.status == "car_assigned"
            ) {
                val dialog = RejectCausesDialog(object : RejectCausesDialog.OnRejectCauseSelectedListener {
                    override fun onReject(causeItem: RejectCause) {
                        // The cause text is sent as the comment only for cause code "51". Every
                        // other cause sends an empty comment.
                        presenter.rejectOrderRequest(
                            statusId = causeItem.code,
                            comment = if (causeItem.code == "51") causeItem.text else ""
                        )
                    }
                })

                dialog.show(requireActivity().supportFragmentManager)
            }
        }
    }

    override fun showChangeButtonState(enabled: Boolean) {
        getView()?.findViewById<Button>(R.id.btn_offer_cost)!!.isEnabled = enabled
    }

    override fun showRejectButton(show: Boolean) {
        (requireActivity() as TrackingActivity).findViewById<TextView>(R.id.btn_cancel_order).setVisibility(show)
    }

    override fun initVars(profile: Profile, order: Order?) {
        this.profile = profile
        // The order's summaryCost is rounded to an integer and followed by the currency symbol for
        // the profile's balance currency.
        root.findViewById<TextView>(R.id.tv_price).text = getString(
            R.string.taxi_price_offer_price,
            RoundUtils.getCostInteger(order?.summaryCost?.toDouble()),
            BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency)
        )

        // Waits for the next layout pass to get root's measured height. The listener removes
        // itself on its first call, so each initVars call sets the peek height once. If the
        // captured observer is no longer alive, the listener is removed through root's current
        // observer instead.
        val vto = root.viewTreeObserver;
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this);
                    configBottomContainer(peekHeight = root.measuredHeight)
                } else {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Shifts the host's map by the same height that the bottom sheet uses as its peek height. It
     * then fits the sheet to its content and collapses it to that height.
     */
    private fun configBottomContainer(peekHeight: Int) {
        with(requireActivity() as TrackingActivity) {
            mapContoller?.setOffset(offset = peekHeight)

            setPeekHeight(peekHeight)
            behaviorContent?.setFitToContents(true)
            behaviorContent?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    // region Show Order
    override fun showOrder(order: Order) {
        // Stored so that the price dialog and onCancelSelected use the latest order.
        this.order = order

        (requireActivity() as TrackingActivity).mapContoller?.setOrder(order = order)

        // A statusId of "108" switches the texts to car not found with a hint to raise the price.
        // Any other value shows the searching texts.
        if (order.statusId == "108") {
            getView()?.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.taxi_car_not_found)
            getView()?.findViewById<TextView>(R.id.tv_subtitle)!!.text = getString(R.string.taxi_recommended_increasing_price)
        } else {
            getView()?.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.taxi_search)
            getView()?.findViewById<TextView>(R.id.tv_subtitle)!!.text = getString(R.string.taxi_choosing_suitable_variant)
        }

        // The first check wins. A status outside STATUSES_EXECUTING opens the detail screen with
        // tips and finishes the host. A status inside STATUSES_EXECUTING_WITH_DRIVER reopens
        // TrackingActivity for the order. Any other status keeps this searching screen.
        if (order.status !in BusinessConstants.STATUSES_EXECUTING) {
            val intent = Intent(requireActivity(), DetailOrderActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            ).putExtra("id", order.orderId)
                .putExtra("number", order.orderNumber)
                .putExtra("type", "TAXI")
                .putExtra("arg_allow_back_action", true)
                .putExtra("arg_is_back_to_main", true)
                .putExtra(DetailOrderActivity.WITH_SHOW_TIPS, true)

            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            requireActivity().finish()
        } else if (order.status in BusinessConstants.STATUSES_EXECUTING_WITH_DRIVER) {
            // This branch takes orderId and number from the fragment arguments, while the detail
            // branch uses the order's own orderId and orderNumber. The host is finished before the
            // new TrackingActivity is started.
            val intent = Intent(requireActivity(), TrackingActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            ).putExtra("id", orderId)
                .putExtra("number", number)
                .putExtra("type", "TAXI")
                .putExtra("arg_allow_back_action", true)
                .putExtra("arg_is_back_to_main", true)
            requireActivity().finish()
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }
    }
    // endregion

    override fun showOfferList() {
        // FLAG_ACTIVITY_NO_HISTORY keeps the offer list off the back stack once the user leaves
        // it.
        startActivity(
            Intent(activity, OfferListActivity::class.java)
                .putExtra("id", requireArguments().getString("id"))
                .putExtra("number", requireArguments().getString("number"))
                .putExtra("arg_allow_back_action", false)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        )
    }

    override fun showOfferedPrice(offeredPrice: String?) {
        val tvCost = view?.findViewById<TextView>(R.id.tv_price)
        // A null offeredPrice is passed on to RoundUtils.getCostInteger as null. The currency
        // comes from profile, which initVars must already have set.
        tvCost!!.text = getString(
            R.string.taxi_price_offer_price,
            RoundUtils.getCostInteger(offeredPrice?.toDouble()),
            BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency)
        )
    }

    override fun showScreenState(screenState: ScreenState) {
        // Loading hides the keyboard and shows the progress dialog. Warning hides it and shows
        // errorMessage, which must be non-null here. Error only hides it.
        when {
            screenState is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
                progressDialog.show()
            }
            screenState is ScreenState.Warning -> {
                progressDialog.cancel()
                UiUtils.showSnackBar(screenState.errorMessage!!, requireActivity())
            }
            screenState is ScreenState.Error -> {
                progressDialog.cancel()
            }
            else -> {
                progressDialog.cancel()

                // For any other state, a non-null action sends the user to MainTaxiActivity
                // without an order status check and finishes the tracking screen.
                screenState.action?.let {
                    startActivity(
                        Intent(
                            requireActivity(),
                            MainTaxiActivity::class.java
                        )
                            .addFlags(0)
                            .putExtra("arg_checking_order_status_required", false)
                    )
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The address list is handed to the map controller first, and its points are then updated,
     * with a ripple effect when withRipple is true.
     */
    override fun showAddressList(addressList: List<Address>, withRipple: Boolean) {
        (requireActivity() as TrackingActivity).mapContoller?.setAddressList(addressList = addressList)
        (requireActivity() as TrackingActivity).mapContoller?.onUpdatePoints(withRipple = withRipple)
    }
}
