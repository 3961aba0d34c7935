/*
 * Drives the taxi order tracking screen: it renders a polled order into bottom-sheet layouts, map
 * calls and dialogs inside a hosting TrackingActivity. Moxy builds TrackingTaxiPresenter from the
 * fragment arguments, and the presenter calls back through the TrackingTaxiView methods
 * (showOrder, showAddressList, initCheckingOrderInfo and others). onStart starts a 5-second
 * order-info poll and a 1-second content-height poll, and resumes any pending update-order poll;
 * onStop stops all of them. The status id of each order is sorted into the int lists searchDriver,
 * driverFound, tripBegan and tripFinishedOrCancel, which decide which layouts are visible and how
 * the sheet behaves. Main-thread handlers and GlobalScope coroutines share the job and handler
 * fields, so the start and stop calls must stay paired.
 */
package kg.nambaway.client.ui.tracking.taxi

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestStatusListener
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.address_selection.AddressSelectionDialog
import kg.nambaway.client.ui.dialog.call.CallDialog
import kg.nambaway.client.ui.dialog.confirmation.ConfirmationDialog
import kg.nambaway.client.ui.dialog.connectivity_dialog.HasNoConnectionDialog
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.dialog.review.ReviewDialog
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.other.maps.MapFactory
import kg.nambaway.client.ui.payment.PaymentDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.TrackingInterface
import kg.nambaway.client.ui.tracking.offers.OfferListActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show as showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

/**
 * Implements the map callback, the view contract the presenter calls and TrackingInterface, which
 * the host activity uses to ask about call and cancel actions.
 */
class TrackingTaxiFragment : MvpAppCompatFragment(), MapFactory.MapFragmentCallback, TrackingTaxiView, TrackingInterface {

    //region Views

    private val presenter by moxyPresenter {
        // A missing argument becomes the literal string "null", because toString() on a null
        // String? gives that text; orderId and orderType are only assigned when this factory runs.
        orderId = requireArguments().getString("id").toString()
        orderType = requireArguments().getString("type").toString()
        // The five constructor dependencies are resolved from Koin by type, so their order must
        // match the presenter's constructor parameters.
        TrackingTaxiPresenter(getKoin().get(), getKoin().get(), getKoin().get(), getKoin().get(),getKoin().get(), orderId = orderId , orderType =  orderType)
    }

    private var addressSelectionDialog: AddressSelectionDialog? = null
    private var dialogError: HasNoConnectionDialog? = null
    /**
     * Shared by the cancel flow and initCheckingUpdateOrder: the cancel flow creates it, and
     * initCheckingUpdateOrder shows its progress spinner and later dismisses it.
     */
    var confirmationDialog: ConfirmationDialog? = null
    /**
     * Rebuilt each time the payment area is tapped on an order that still accepts payment changes,
     * and cleared in onStop.
     */
    var paymentDialog: PaymentDialog?=null

    //endregion

    //region Variables
    private lateinit var root: View
    /**
     * Assigned by initVars; showOrder reads profile.balanceCurrency, so initVars must come before
     * the first showOrder.
     */
    private lateinit var profile: Profile
    private var order: Order? = null
    private var tariff: Tariff? = null
    private var primaryColor = 0
    private var secondaryColor = 0
    private var backgroundColor = 0
    private var textSizeSmall = 0
    private lateinit var  orderId: String
    private lateinit var  orderType: String
    /**
     * Set by showRejectButton and reported to the activity through isAllowCancel.
     */
    private var allowCancel = false
    /**
     * Hard-coded defaults used until onViewCreated reads the real display size; the width chooses
     * the spinner size and the height feeds the sheet offset and peek height.
     */
    private var displayWidth = 1080f
    private var displayHeight = 1920f

    //work with loop
    private var handlerOrderInfo: Handler? = null
    /**
     * Each handler is recreated on the main looper every time its loop starts, so removeCallbacks
     * has to run against the handler that is current.
     */
    private var handlerUpdateOrder: Handler? = null
    private var runnableOrderInfo: Runnable? = null
    /**
     * Kept after onStop so that onStart can post the same update-order runnable again; it is set
     * to null only when that loop is explicitly stopped or replaced.
     */
    private var runnableUpdateOrder: Runnable? = null
    /**
     * One slot shared by several coroutines (sheet collapse, first-launch flag, payment refresh),
     * so cancelling it stops only the coroutine launched last.
     */
    private var job: Job? = null
    private var heightJob: Job? = null
    var addressList = listOf<Address>()

    /**
     * Non-null only while height observation runs; each new value moves the sheet's expanded
     * offset to displayHeight minus the content height, e.g. 1920 - 800 = 1120.
     */
    private var layoutHeight: MutableLiveData<Int>? = null

    /**
     * Passing true creates a fresh LiveData with a forever observer and a main-thread loop;
     * passing false removes observers, drops the LiveData and cancels both heightJob and the
     * shared job.
     */
    private fun observeLayoutHeight(start: Boolean) {
        if (start) {
            layoutHeight = MutableLiveData<Int>()
            layoutHeight?.observeForever {
                (requireActivity() as TrackingActivity).behaviorContent?.setExpandedOffset((displayHeight.toInt() - it))
            }
            // poll the content height every second to keep the bottom sheet offset in sync
            heightJob = GlobalScope.launch(Dispatchers.Main) {
                while (true) {
                    // Writes the content layout's height once a second; the observer then moves
                    // the offset, so the expanded sheet follows layout changes with up to a second
                    // of delay.
                    layoutHeight?.value =
                        requireView().findViewById<ConstraintLayout>(R.id.cl_fragment_tracking_taxi).height
                    delay(1000)
                }

            }
        } else {
            // observeForever is not tied to a lifecycle owner, so nulling the field is what keeps
            // later height writes from reaching the old observer.
            layoutHeight?.removeObservers(viewLifecycleOwner)
            layoutHeight = null
            job?.cancel()
            heightJob?.cancel()
        }
    }

    /**
     * Makes the automatic collapse happen once per fragment instance, on the first driver-found
     * status that arrives.
     */
    private var isFirstStatusIdDriverFound = true

    //endregion

    private val searchDriver = intArrayOf(1, 2, 3, 4, 5, 6, 7, 10, 16, 52, 108, 109, 111, 112, 113, 114, 115, 116, 117, 118, 119, 127, 128, 130, 131)

    /**
     * driverFound shares no id with searchDriver or tripFinishedOrCancel; a status id in none of
     * the lists hides the search, trip and finished layouts together.
     */
    private val driverFound = intArrayOf(17, 54, 55, 26, 27, 29, 30, 36, 106, 110)

    /**
     * A subset of driverFound, so these statuses show the trip layout plus the extras that
     * showOrder gates on tripBegan.
     */
    private val tripBegan = intArrayOf(36, 106, 110)

    /**
     * Statuses that show the finished layout, expand the sheet, lock swiping and unlock the rating
     * flow.
     */
    private val tripFinishedOrCancel = intArrayOf(37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 107, 120, 121, 122, 123, 124, 125, 126, 129)

    //region Tracking

    private fun setBottomSheetCollapsed(orderId: Int) {
        // The parameter receives a status id, not an order id; nothing happens unless that id is
        // in driverFound and no earlier collapse has finished.
        if (isFirstStatusIdDriverFound) {
            if (driverFound.contains(orderId)) {
                // The 500 ms delay comes before the collapse, and the flag is cleared only after
                // it, so calls arriving inside that window each launch another collapse.
                job = GlobalScope.launch(Dispatchers.Main) {
                    delay(500)
                    (requireActivity() as TrackingActivity).behaviorContent?.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                    isFirstStatusIdDriverFound = false
                }
            }
        }
    }

    //endregion

    // interface from TrackingInterface
    override fun isAllowCalls() = true
    /**
     * Changes only through showRejectButton, so the host's cancel entry follows what the presenter
     * last allowed.
     */
    override fun isAllowCancel() = allowCancel
    override fun isShowMap() = true
    override fun onCallSelected() {
        presenter.prepareCall()
    }


    /**
     * Cancel is offered only for statuses "new", "pre_order" and "car_assigned"; for any other
     * status, or before an order is known, tapping does nothing.
     */
    override fun onCancelSelected() {
        order?.let {
            if (it.status == "new" || it.status == "pre_order" || it.status == "car_assigned") {
                RejectCausesDialog(object : RejectCausesDialog.OnRejectCauseSelectedListener {
                    override fun onReject(causeItem: RejectCause) {
                        // Guards against stacking a second confirmation if a cause is picked while
                        // one is already open.
                        if (confirmationDialog.isNotShowing()) {
                            confirmationDialog =
                                ConfirmationDialog(null, object : ConfirmationDialog.ConfirmActionListener {
                                    override fun onAccept() {
                                    }

                                    override fun onReject() {
                                        confirmationDialog?.dismiss()
                                    }
                                })
                            // Non-cancelable, so it stays up until initCheckingUpdateOrder(false)
                            // dismisses it or the user presses reject; accept does nothing.
                            confirmationDialog?.isCancelable = false
                            confirmationDialog?.show(requireActivity().supportFragmentManager)
                            // The request is sent at once while the confirmation only shows
                            // progress; the free text goes with the request only for cause code
                            // "51", and every other code sends null.
                            presenter.rejectOrderRequest(causeItem.code, if (causeItem.code == "51") causeItem.text else null)
                        }
                    }
                }).show(requireActivity().supportFragmentManager)
            }
        }


    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view

        // Reads three theme attributes in order (text, stroke, background), and the indices 0, 1
        // and 2 below match that order.
        val ta = requireActivity().obtainStyledAttributes(intArrayOf(R.attr.taxi_content_text, R.attr.taxi_content_stroke, R.attr.taxi_content_bg))
        try {
            // Return the default background color of Black if the color isn't defined in the theme
            primaryColor = requireActivity().resources.getColor(ta.getResourceId(0, R.color.textColorBlack), requireActivity().theme)
            secondaryColor = requireActivity().resources.getColor(ta.getResourceId(1, R.color.textColorBlack), requireActivity().theme)
            backgroundColor = requireActivity().resources.getColor(ta.getResourceId(2, R.color.textColorBlack), requireActivity().theme)
        } finally {
            // In finally, so the typed array is recycled even when a color lookup throws.
            ta.recycle()
        }
        textSizeSmall = requireActivity().resources.getDimensionPixelSize(R.dimen.font_size_medium)

        root.findViewById<FrameLayout>(R.id.tv_call_dispatcher).setOnClickListener {
            onCallSelected()
        }
        root.findViewById<ImageView>(R.id.iv_call_dispatcher_trip).setOnClickListener {
            // The dispatcher number comes from the presenter's city; when it is null or empty a
            // toast is shown instead of a dialer.
            if (presenter.city?.phone?.isNotEmpty() == true) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", presenter.city?.phone, null)))
            } else {
                Toast.makeText(requireContext(), getString(R.string.taxi_phone_not_aviliable), Toast.LENGTH_SHORT).show()
            }
        }
        root.findViewById<FrameLayout>(R.id.tv_cancel_order).setOnClickListener {
            onCancelSelected()
        }
        // The activity's shared bottom button row is hidden while this fragment owns the screen.
        val llButtons = (requireActivity() as TrackingActivity).findViewById<LinearLayout>(R.id.ll_bottom_buttons)
        llButtons.hide()
        val paymentDrawable = BusinessUtils.getPaymentIcon(requireContext(), presenter.profile.paymentType)
        root.findViewById<ImageView>(R.id.iv_payment).setImageDrawable(paymentDrawable)
        root.findViewById<ImageView>(R.id.iv_payment_final).setImageDrawable(paymentDrawable)
        val btComplete = root.findViewById<Button>(R.id.bottom_button)
        // Stops height polling before leaving, so the coroutine cannot call requireView on a view
        // that is going away.
        btComplete.setOnClickListener {
            observeLayoutHeight(false)
            requireActivity().onBackPressed()
        }
        // Uses the default display's size in pixels; later code divides displayHeight by 3 for the
        // peek height and subtracts the content height from it.
        displayHeight = requireActivity().windowManager.defaultDisplay.height.toFloat()
        displayWidth = requireActivity().windowManager.defaultDisplay.width.toFloat()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tracking_taxi_veldalin, container, false)
    }

    /**
     * Order matters: the order-info poll starts before height observation, and a pending
     * update-order runnable is removed first and then posted, so only one copy runs.
     */
    override fun onStart() {
        super.onStart()
        isLaunched = true
        initCheckingOrderInfo(true)
        observeLayoutHeight(true)
        runnableUpdateOrder?.let {
            handlerUpdateOrder?.removeCallbacks(it)
            handlerUpdateOrder?.post(it)
        }
    }

    /**
     * Mirrors onStart; the update-order runnable is unscheduled but kept, so it resumes on the
     * next onStart.
     */
    override fun onStop() {
        super.onStop()
        isLaunched = false
        // The dialog reference is dropped without dismissing it here.
        paymentDialog = null
        initCheckingOrderInfo(false)
        observeLayoutHeight(false)
        runnableUpdateOrder?.let { handlerUpdateOrder?.removeCallbacks(it) }
    }

    //region Presenter Callbacks
    override fun initVars(profile: Profile, order: Order?, tariff: Tariff?) {
        this.profile = profile
        this.order = order
        this.tariff = tariff
    }

    /**
     * Pushes the addresses to the map, then fills the A and B labels; addressList[0] requires at
     * least one address.
     */
    override fun showAddressList(addressList: List<Address>) {
        (requireActivity() as TrackingActivity).mapContoller?.setAddressList(addressList)
        (requireActivity() as TrackingActivity).mapContoller?.onUpdatePoints(true)
        // On first launch with only a pickup point the camera animates once; the flag clears after
        // 1 s, so calls within that second animate again.
        if (isFirstLaunch && addressList.size == 1) {
            (requireActivity() as TrackingActivity).mapContoller?.animateCameraByAddressList()
            job = GlobalScope.launch {
                delay(1000)
                isFirstLaunch = false
            }
        }

        this.addressList = addressList.toMutableList()
        // An empty list throws here, after the map has already received it.
        requireView().findViewById<TextView>(R.id.tv_address_a).text = addressList[0].label
        requireView().findViewById<TextView>(R.id.tv_address_a_trip).text = addressList[0].label
        when (addressList.size) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_address_b).text = getString(R.string.taxi_specify_destination_address) + "\n"
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_address_b).text = addressList[1].label
                requireView().findViewById<TextView>(R.id.tv_address_b_trip).text = addressList[1].label
            }
            else -> {
                // Stops count excludes the pickup, e.g. 4 addresses give "3" plus the plural form
                // for 3.
                val stops = resources.getQuantityString(R.plurals.taxi_stops, addressList.size - 1)
                // With costingData empty a plain label with a trailing newline is shown; otherwise
                // the count is wrapped in an HTML font tag using primaryColor.
                if (costingData == "") {
                    requireView().findViewById<TextView>(R.id.tv_address_b).text = (addressList.size - 1).toString() + " " + stops + "\n"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_address_b).text = UiUtils.fromHtml("<font color='$primaryColor'>${addressList.size - 1}" + " $stops</font>")
                }
            }
        }
    }

    private var isFirstLaunch = true


    /**
     * Each pair holds a call type and a phone number; an empty number shows a snackbar instead of
     * calling.
     */
    override fun showCallDialog(typeList: List<Pair<String, String>>) {
        CallDialog(typeList, object : CallDialog.OnCallReceiverSelected {
            override fun onSelected(selectedType: Pair<String, String>) {
                if (selectedType.second.isNotEmpty()) {
                    // This type asks the server for a callback instead of dialling on the device.
                    if (selectedType.first == "CALL_DRIVER_BY_ATS")
                        presenter.getCallbackToWorkerRequest()
                    else
                        startCall(selectedType)

                } else {
                    UiUtils.showSnackBar(getString(R.string.taxi_error_phone_is_not_available), requireActivity())
                }
            }
        }).show(requireActivity().supportFragmentManager, CallDialog::class.java.simpleName)
    }

    override fun startCall(typeWithPhone: Pair<String, String>) {
        // Only the "CALL_DRIVER" type gets a leading "+", e.g. ("CALL_DRIVER", "123") opens
        // "tel:+123", while any other type opens "tel:123".
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (if (typeWithPhone.first == "CALL_DRIVER") "+" else "") + typeWithPhone.second)))
    }

    /**
     * Passing true replaces any running loop and starts a new one; passing false only removes the
     * current runnable, so the loop can be started again later.
     */
    override fun initCheckingOrderInfo(processing: Boolean) {
        if (processing) {
            if (runnableOrderInfo != null) {
                handlerOrderInfo?.removeCallbacks(runnableOrderInfo!!)
            }
            // Inside runnable, this is the Runnable itself, so each run requests order info and
            // schedules the next run 5 seconds later.
            this.runnableOrderInfo = runnable {
                presenter.requestOrderInfo()
                handlerOrderInfo?.postDelayed(this, 5000)
            }
            // A new handler is created before posting, and the first request goes out at once
            // instead of after 5 seconds.
            this.handlerOrderInfo = Handler(Looper.getMainLooper())
            this.handlerOrderInfo?.post(runnableOrderInfo!!)
        } else {
            if (runnableOrderInfo != null) {
                handlerOrderInfo?.removeCallbacks(runnableOrderInfo!!)
            }
        }
    }

    /**
     * Polls the result of an update request once a second; with a null requestId any earlier loop
     * is still stopped, and only the spinner is switched on.
     */
    override fun initCheckingUpdateOrder(processing: Boolean, requestId: String?) {
        if (processing) {
            if (runnableUpdateOrder != null) {
                handlerUpdateOrder?.removeCallbacks(runnableUpdateOrder!!)
                runnableUpdateOrder = null
            }
            // The id is captured by the runnable, so each loop polls only the request it was
            // started for.
            if (requestId != null) {
                this.runnableUpdateOrder = runnable {
                    presenter.updateOrderRequestResult(requestId)
                    handlerUpdateOrder?.postDelayed(this, 1000)
                }
                this.handlerUpdateOrder = Handler(Looper.getMainLooper())
                this.handlerUpdateOrder?.post(runnableUpdateOrder!!)
            }
            // Shows progress on the cancel confirmation if one exists; with no confirmation this
            // does nothing.
            confirmationDialog?.showProgress(true)
        } else {
            if (runnableUpdateOrder != null) {
                handlerUpdateOrder?.removeCallbacks(runnableUpdateOrder!!)
                runnableUpdateOrder = null
            }
            // Stopping also closes the confirmation, which ends the cancel flow begun in
            // onCancelSelected.
            confirmationDialog?.showProgress(false)
            confirmationDialog?.dismiss()
        }
    }

    /**
     * Only one network error dialog is shown at a time; the left button retries the failed request
     * through the listener.
     */
    override fun showNetworkErrorDialog(listener: RequestStatusListener) {
        if (dialogError.isNotShowing()) {
            dialogError = HasNoConnectionDialog((getString(R.string.taxi_error_connecting_internet)), getString(R.string.taxi_button_repeat), getString(R.string.taxi_button_to_settings), object : HasNoConnectionDialog.DialogActionListener {
                override fun onLeftClick() {
                    dialogError?.dialog?.dismiss()
                    listener.onRepeat()
                }

                override fun onRightClick() {
                    dialogError?.dialog?.dismiss()
                    // From Android Q the connectivity settings panel opens for a result with the
                    // app's request code; older versions open data roaming settings and switch the
                    // screen to the error state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivityForResult(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY), AppConstants.REQUEST_CODE_MANAGE_NETWORK_CONNECTIONS)
                    } else {
                        startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                        showScreenState(ScreenState.Error())
                    }

                }
            })
            dialogError?.isCancelable = false
            dialogError?.show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * No-history flag, so the offer list does not stay in the back stack; the back action is
     * disabled through its extra.
     */
    override fun showOfferList() {
        startActivity(Intent(activity, OfferListActivity::class.java)
                .putExtra("id", requireArguments().getString("id"))
                .putExtra("arg_allow_back_action", false)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        )
    }

    /**
     * Chooses the plain or colored stop count in showAddressList; the empty string selects the
     * plain form.
     */
    private var costingData = ""

    /**
     * Renders one polled order: price, payment, layout visibility by status, driver and car
     * details, and then a status-specific branch that sets the status text and may collapse the
     * sheet.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrder(order: Order, carData: CarData?, predvPrice: String?) {
        var price = predvPrice
        this.order = order
            // Set on every render, and cleared again further down for statuses 106 and 110.
            root.findViewById<ConstraintLayout>(R.id.cl_payment).setOnClickListener {
                order.statusId?.let { setUpPaymentDialogOnClickListener(it) }
            }
        // A null status id is treated as 1, which is in searchDriver, so the search layout is
        // shown.
        val orderStatusId = if (order.statusId != null) order.statusId!!.toInt() else 1

        (requireActivity() as TrackingActivity).mapContoller?.setOrder(order)
        val paymentLabel = BusinessUtils.getPaymentLabel(requireContext(), order.paymentType)
        val currency = BusinessUtils.getCurrencySymbol(requireActivity(), profile.balanceCurrency)

        // Drops a ".00" fraction, e.g. "150.00" becomes "150", while "150.50" is kept as it is.
        if (predvPrice?.substringAfter('.') == "00") {
            price = predvPrice.substringBefore('.')
        }
        // Spinner GIF size in pixels: 85 on displays wider than 800 px, 55 otherwise.
        var glideParametersPriceSize = if (displayWidth > 800) 85 else 55

        Glide.with(root.findViewById<ImageView>(R.id.tracking_taxi_pb)).asGif().load(R.drawable.ic_spinner).override(glideParametersPriceSize).into(root.findViewById<ImageView>(R.id.tracking_taxi_pb))

        requireView().findViewById<TextView>(R.id.tv_payment_price).text = "$price $currency"
        root.findViewById<TextView>(R.id.tv_tariff_name).text = order.tariffName
        root.findViewById<TextView>(R.id.tv_payment_type_cv).text = paymentLabel
        root.findViewById<TextView>(R.id.tv_payment_type_cv_final).text = paymentLabel
        root.findViewById<TextView>(R.id.tv_payment_type_hint).text = getString(R.string.taxi_prelim_price, price, currency)
        root.findViewById<TextView>(R.id.tv_trip_currency).text = currency

        // Each layout's visibility is the membership of the status in one list, so every render
        // resets all of them from the current status.
        root.findViewById<View>(R.id.tracking_taxi_bottom_margin).setVisibility(driverFound.contains(orderStatusId) || tripFinishedOrCancel.contains(orderStatusId))
        root.findViewById<ConstraintLayout>(R.id.cl_search_driver).setVisibility(searchDriver.contains(orderStatusId))
        root.findViewById<ConstraintLayout>(R.id.cl_tracking_trip).setVisibility(driverFound.contains(orderStatusId))

        // The driver call icon shows until the trip begins; after that, dispatcher contacts
        // appear, and only if the city has a phone number.
        root.findViewById<ImageView>(R.id.iv_call_driver).setVisibility(!tripBegan.contains(orderStatusId))
        root.findViewById<ImageView>(R.id.iv_call_dispatcher_trip).setVisibility(tripBegan.contains(orderStatusId) && presenter.city?.phone?.isNotEmpty() == true)
        root.findViewById<TextView>(R.id.tv_call_dispatcher_driving).apply {
            setVisibility(tripBegan.contains(orderStatusId) && presenter.city?.phone?.isNotEmpty() == true)
        }
        root.findViewById<View>(R.id.top_shadow_tracking).setVisibility(tripBegan.contains(orderStatusId))
        root.findViewById<View>(R.id.v_card_number_constraint).setVisibility(tripBegan.contains(orderStatusId))
        root.findViewById<TextView>(R.id.tv_driver_hint).setVisibility(tripBegan.contains(orderStatusId))

        root.findViewById<ConstraintLayout>(R.id.cl_trip_finished).setVisibility(tripFinishedOrCancel.contains(orderStatusId))
        // Every status outside searchDriver, including unlisted ones, switches the sheet to its
        // driver-found setup.
        if (orderStatusId !in searchDriver) {
            setUpBottomContainerAfterDriverFound()
        }
        // Search shows the tariff icon; driver-found statuses also load the driver photo and set
        // the peek height to a third of the display, e.g. 1920 / 3 = 640.
        if (orderStatusId in searchDriver) {
            GlideApp.with(root.findViewById<ImageView>(R.id.iv_car_photo)).load(Uri.parse(presenter.tariff?.tariffIcon)).placeholder(R.drawable.plholder_tariff).into(root.findViewById<ImageView>(R.id.iv_car_photo))
        } else if (orderStatusId in driverFound) {
            GlideApp.with(root.findViewById<ImageView>(R.id.iv_car_photo_trip)).load(Uri.parse(presenter.tariff?.tariffIcon)).placeholder(R.drawable.plholder_tariff).into(root.findViewById<ImageView>(R.id.iv_car_photo_trip))
            GlideApp.with(root.findViewById<ImageView>(R.id.iv_driver_photo)).load(Uri.parse(carData?.driverPhoto)).placeholder(R.drawable.placeholder_profile).into(root.findViewById<ImageView>(R.id.iv_driver_photo))
            (requireActivity() as TrackingActivity).behaviorContent?.setPeekHeight((displayHeight / 3).toInt())

        } else if (orderStatusId in tripFinishedOrCancel) {
            (requireActivity() as TrackingActivity).behaviorContent?.state = BottomSheetBehavior.STATE_EXPANDED
            (requireActivity() as TrackingActivity).behaviorContent?.isSwipeEnabled = false
            // Only "37" and "38" have their own titles; every other finished status shows the
            // rejected text.
            root.findViewById<TextView>(R.id.tv_trip_finished).text = when (order.statusId) {
                "37" -> getString(R.string.taxi_trips_finished)
                "38" -> getString(R.string.taxi_trips_finished_not_paid)
                else -> getString(R.string.taxi_trips_rejected)
            }
            var rating = 0f
            rating = requireView().findViewById<RatingBar>(R.id.rb_final).rating
            // Rating is offered only for status "37" with the bar still at zero; choosing a value
            // opens a ReviewDialog for this order with that value.
            if (rating == 0f && order.statusId == "37") {
                root.findViewById<RatingBar>(R.id.rb_final).setOnRatingBarChangeListener { ratingBar, fl, b ->
                    rating = fl
                    ReviewDialog(orderId, fl, object : ReviewDialog.OnOrderRatedListener {
                        override fun onOrderRated(success: Boolean) {
                            if (success) {
                                UiUtils.showToast(getString(R.string.taxi_button_done), requireContext())
                            }
                        }
                    }).show(requireActivity().supportFragmentManager)
                }
            } else {
                // Otherwise the bar becomes display-only, so an existing rating cannot be changed
                // on later renders.
                root.findViewById<RatingBar>(R.id.rb_final).setOnRatingBarChangeListener(null)
                root.findViewById<RatingBar>(R.id.rb_final).setIsIndicator(true)
            }
        }
        // Only 10-character numbers are split into parts; any other length, or no number, shows
        // the raw text.
        root.findViewById<View>(R.id.tv_car_number_with_parse).setVisibility(carData?.carNumber?.length == 10)
        root.findViewById<TextView>(R.id.tv_car_number_no_parse).setVisibility(carData?.carNumber?.length == null || carData.carNumber?.length != 10)
        carData?.let { data ->
            data.carNumber?.let {
                root.findViewById<TextView>(R.id.tv_car_number_no_parse).text = it
                if (it.length == 10) {
                    // Fixed slices 0-2, 2-4, 4-7 and 7-10, e.g. "0123456789" gives "01", "23",
                    // "456" and "789".
                    root.findViewById<TextView>(R.id.tv_region_number).text = it.substring(0, 2)
                    root.findViewById<TextView>(R.id.tv_region).text = it.substring(2, 4)
                    root.findViewById<TextView>(R.id.tv_number_digits).text = it.substring(4, 7)
                    root.findViewById<TextView>(R.id.tv_number_letters).text = it.substring(7, it.lastIndex + 1)
                }
            }
        }
        // With no car data, the rating text shows "null" while the rating bar falls back to 0.
        root.findViewById<TextView>(R.id.tv_driver_rating_numbers).text = carData?.raiting.toString()
        root.findViewById<RatingBar>(R.id.veldalin_rb).rating = (carData?.raiting ?: 0.0).toFloat()
        // Takes the second space-separated word, e.g. "A B C" gives "B"; with no space Kotlin
        // returns the whole string.
        root.findViewById<TextView>(R.id.tv_driver_name).text = carData?.driverFio?.substringAfter(' ')?.substringBefore(' ')
        root.findViewById<TextView>(R.id.tv_car_info).text = carData?.carDescription
        root.findViewById<TextView>(R.id.tv_tariff_name_trip).text = order.tariffName
        // The listener captures this render's carData, so a tap dials the phone from the latest
        // showOrder.
        root.findViewById<ImageView>(R.id.iv_call_driver).setOnClickListener {
            if (carData?.driverPhone?.isNotEmpty() == true) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", carData.driverPhone, null)))
            } else {
                Toast.makeText(requireContext(), getString(R.string.taxi_phone_not_aviliable), Toast.LENGTH_SHORT).show()
            }
        }


        // Status text and collapse depend on the raw status string; every branch ends by trying
        // the one-time collapse.
        when (order.statusId) {
            "106", "110" -> {
                // Closes an open payment dialog and blocks reopening it for these two statuses.
                paymentDialog?.let {
                    if (!paymentDialog.isNotShowing()) {
                        paymentDialog?.dismiss()
                    }
                }
                root.findViewById<ConstraintLayout>(R.id.cl_payment).setOnClickListener(null)

                if (order.summaryCost != null) {
                    // Rounds summaryCost with RoundUtils and uses it for the status line, both
                    // hints and the trip total; without a cost the status description is shown.
                    val price = RoundUtils.getCostInteger(order.summaryCost?.toDouble())
                    root.findViewById<TextView>(R.id.tv_status).text = getString(R.string.taxi_to_pay) + " " + price + " " + currency

                    requireView().findViewById<TextView>(R.id.tv_payment_type_cv_final_hint).text = getString(R.string.taxi_order_price, price, currency)
                    root.findViewById<TextView>(R.id.tv_payment_type_hint).text = getString(R.string.taxi_order_price, price, currency)

                    root.findViewById<TextView>(R.id.tv_trip_cost_summary).text = price
                } else {
                    root.findViewById<TextView>(R.id.tv_status).text = order.statusDescription

                }
                setBottomSheetCollapsed(orderStatusId)
            }
            "17" -> {
                // A null carTime shows 0 minutes in the text, while the map below gets 50.
                val arrival = carData?.carTime ?: 0
                root.findViewById<TextView>(R.id.tv_status).text = requireActivity().resources.getQuantityString(R.plurals.taxi_through_minutes, arrival, arrival)

                val mapController = (requireActivity() as TrackingActivity).mapContoller
                // Without a map controller the method still collapses the sheet and returns early,
                // skipping the map update.
                if (mapController == null) {
                    setBottomSheetCollapsed(orderStatusId)
                    return
                }

                mapController.setCarTime(carData?.carTime ?: 50)
                setBottomSheetCollapsed(orderStatusId)
            }
            else -> {
                // All other statuses use the server-provided label.
                root.findViewById<TextView>(R.id.tv_status).text = order.statusLabel
                setBottomSheetCollapsed(orderStatusId)
            }
        }
    }

    override fun showRouteLine(route: List<LatLng>) {
        val mapControll = (requireActivity() as TrackingActivity).mapContoller
        if (mapControll != null) {
            // runOnUiThread keeps the map call on the main thread even if the presenter calls back
            // from another thread.
            requireActivity().runOnUiThread {
                mapControll.showRoute(route)
            }
        }
    }

    override fun showCar(car: Car?) {
        // A null car leaves the map unchanged.
        car?.let { (requireActivity() as TrackingActivity).mapContoller?.onCarBusyEvent(it) }
    }

    /**
     * The activity is told whether any call or cancel action exists, which is always true here
     * because isAllowCalls returns true.
     */
    override fun showScreenState(screenState: ScreenState) {
        (activity as TrackingActivity).showScreenState(screenState, isAllowCalls() || isAllowCancel())

        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
            }
            is ScreenState.Error -> {}
            is ScreenState.Warning -> {
                UiUtils.showSnackBar(screenState.errorMessage ?: "", requireActivity())
            }
            // Loading, Error and Warning match earlier branches, so only the remaining states get
            // here; if one has an action, the app returns to MainTaxiActivity and this activity
            // finishes.
            !is ScreenState.Error -> {
                screenState.action?.let {
                    startActivity(Intent(requireActivity(), MainTaxiActivity::class.java)
                            .addFlags(0)
                            .putExtra("arg_checking_order_status_required", false))
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Stores the flag for isAllowCancel and toggles the activity's cancel button.
     */
    override fun showRejectButton(show: Boolean) {
        this.allowCancel = show
        (requireActivity() as TrackingActivity).findViewById<TextView>(R.id.btn_cancel_order).apply {
            setVisibility(show)
        }
    }

    // endregion

    companion object {
        /**
         * Shared by every instance; true between onStart and onStop, so other code can check
         * whether tracking is on screen.
         */
        var isLaunched = false
    }

    /**
     * Shows the handle and shadow, turns off fit-to-contents, assigns the current sheet state
     * again so it is applied under the new setting, and enables swiping.
     */
    private fun setUpBottomContainerAfterDriverFound() {
        (requireActivity() as TrackingActivity).findViewById<ImageView>(R.id.line).showView()
        (requireActivity() as TrackingActivity).findViewById<View>(R.id.shadow).showView()
        (requireActivity() as TrackingActivity).behaviorContent?.isFitToContents = false
        (requireActivity() as TrackingActivity).behaviorContent?.state
                    ?.let { (requireActivity() as TrackingActivity).behaviorContent?.state = it }
        (requireActivity() as TrackingActivity).behaviorContent?.isSwipeEnabled = true
    }

    /**
     * For statuses other than 106 and 110 a new PaymentDialog opens; for those two any open one is
     * closed and the tap handler is removed.
     */
    private fun setUpPaymentDialogOnClickListener(orderStatusId: String) {
        val status =  orderStatusId
        if (status != "106" && status != "110") {
            paymentDialog = PaymentDialog(object : PaymentDialog.OnPaymentUpdatedListener {
                override fun onPaymentUpdated() {
                    // Waits 5 s after a payment change, then sends an order update with the last
                    // stored address list; this uses the shared job slot.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        delay(5000)
                        presenter.updateOrderRequest(addressList)
                    }
                }
            })
            paymentDialog?.show(requireActivity().supportFragmentManager)
        } else {
            paymentDialog?.let {
                if (!paymentDialog.isNotShowing()) {
                    paymentDialog?.dismiss()
                }
            }
            root.findViewById<ConstraintLayout>(R.id.cl_payment).setOnClickListener(null)
        }
    }

    /**
     * Resolved from Koin on first access only.
     */
    private val preferencesHelper: PreferencesHelper by lazy { getKoin().get<PreferencesHelper>() }

}
