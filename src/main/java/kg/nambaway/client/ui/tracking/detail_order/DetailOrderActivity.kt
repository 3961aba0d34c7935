/*
 * Shows the details of one taxi order: a three-step status indicator, the pickup and destination
 * addresses, cost, date, driver and car, rating, receipt link and tips. The order id, type, number
 * and tip flag come from intent extras and are passed to a Moxy presenter built from Koin
 * dependencies. The screen is then updated through the DetailOrderView callbacks: initVars,
 * showOrder, showAddressList, showRating, showTips and others. The order given to showOrder is
 * kept for the cancel button, and the profile from initVars supplies the currency, so initVars
 * must run before showOrder and showTips. User actions go back to the presenter, either directly
 * or through dialogs.
 */
package kg.nambaway.client.ui.tracking.detail_order

import kg.nambaway.client.util.ui.UiUtils.Companion.forceLayoutChanges
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.dialog.review.ReviewDialog
import kg.nambaway.client.ui.dialog.tips_confirmation.TipsConfirmationDialog
import kg.nambaway.client.ui.other.browse.BrowseActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.detail_order.list.TipAdapter
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import kg.nambaway.client.data.PreferencesHelper
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DetailOrderActivity : MvpLocalizedCompatActivity(), DetailOrderView {

    /**
     * The factory runs lazily the first time the presenter is needed, so it reads the extras
     * itself instead of relying on onCreate having run.
     */
    private val presenter by moxyPresenter {
        // getString returns null for a missing key, and toString turns that into the literal text
        // "null", so a missing extra never throws here.
        id = intent.extras!!.getString("id").toString()
        type = intent.extras!!.getString("type").toString()
        number = intent.extras!!.getString("number").toString()
        withShowTips = intent.extras!!.getBoolean(WITH_SHOW_TIPS, false)
        // The PreferencesHelper is resolved by the "TAXI_SCOPE" qualifier, so it is the
        // taxi-specific preference instance rather than any default binding.
        DetailOrderPresenter(get<Context>(),
            get<ProfileRepository>(), get<OrderRepository>(),
            get<TenantRepository>(), get<AddressItemToAddressMapper>(),
            get<TipsValuesToTipsMapper>(),
            get<PreferencesHelper>(named("TAXI_SCOPE")),
            id, type, withShowTips)
    }

    /**
     * Assigned both in the presenter factory and in onCreate. It is also the order id given to
     * ReviewDialog in showRating.
     */
    lateinit var id: String
    /**
     * Only the presenter factory assigns this, so it is set once the presenter has been created.
     */
    lateinit var number: String

    /**
     * Stays null until showOrder runs; the cancel button does nothing while it is null.
     */
    private var order: Order? = null
    /**
     * The primary and secondary theme colours are resolved once in onCreate and then inserted into
     * the HTML font tags in showAddressList.
     */
    private var primaryColor = 0
    private var secondaryColor = 0
    private var backgroundColor = 0

    private var tipAdapter: TipAdapter? = null
    /**
     * If true, back opens the main screen instead of returning to the previous activity; the
     * "arg_is_back_to_main" extra overrides this in onCreate.
     */
    var isBackToMain = true
    /**
     * If false, both the system back action and the toolbar up arrow are ignored, and the up arrow
     * is not shown.
     */
    var allowBackAction = true
    var withShowTips = false
    lateinit var type: String

    lateinit var profile: Profile


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)

        title = ""
        // These repeat the reads from the presenter factory, so id and type are set even when the
        // presenter was created before this line.
        id = intent.extras!!.getString("id").toString()
        type = intent.extras!!.getString("type").toString()
        isBackToMain =
            intent.extras!!.getBoolean("arg_is_back_to_main", true)
        allowBackAction =
            intent.extras!!.getBoolean("arg_allow_back_action", true)
        // Colours come from theme attributes, not fixed resources, so they follow the active
        // theme.
        primaryColor = this.getColorFromAttr(R.attr.taxi_content_text)
        secondaryColor = this.getColorFromAttr(R.attr.taxi_content_stroke)
        backgroundColor = this.getColorFromAttr(R.attr.taxi_content_bg)
        findViewById<ConstraintLayout>(R.id.order_info_container).setBackgroundColor(
            backgroundColor)


        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The up arrow only appears when back navigation is allowed, which keeps it consistent
        // with the check in onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(allowBackAction)

        val btnCallDispatcher = findViewById<TextView>(R.id.btn_call_dispatcher)
        // Starts hidden. Nothing in this screen shows it again, and showOrder hides it for
        // executing orders.
        btnCallDispatcher.hide()

        btnCallDispatcher.setOnClickListener {
            // An empty dispatcher phone shows an error snackbar instead of opening the dialler.
            // ACTION_DIAL only fills in the number and does not place the call.
            if (presenter.getDispatcherPhone().isNotEmpty()) {
                startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + presenter.getDispatcherPhone()))
                )
            } else {
                UiUtils.showSnackBar(getString(R.string.taxi_error_phone_is_not_available), this)
            }
        }

        findViewById<NestedScrollView>(R.id.scroll).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (findViewById<NestedScrollView>(R.id.scroll).scrollY > 10) {
                    findViewById<View>(R.id.toolbar).elevation =
                        resources.getDimension(R.dimen.space_small_ms)
                } else {
                    findViewById<View>(R.id.toolbar).elevation = 0f
                }
            })



        findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener {
            // Only the "new", "pre_order" and "car_assigned" statuses open the reject-cause
            // picker; "car_at_place" and every other status do nothing.
            order?.let { o ->
                when (o.status) {
                    "new", "pre_order", "car_assigned" -> {
                        RejectCausesDialog(object : RejectCausesDialog.OnRejectCauseSelectedListener {
                            override fun onReject(causeItem: RejectCause) {
                                // The free text from the cause is sent only for code "51"; every
                                // other code sends an empty string.
                                presenter.rejectOrderRequest(
                                    causeItem.code,
                                    if (causeItem.code == "51") causeItem.text else "")
                            }
                        }).show(
                            supportFragmentManager,
                            RejectCausesDialog::class.java.simpleName)
                    }
                    "car_at_place" -> {

                    }
                }
            }
        }


        // setOnClickListener replaces the handler set earlier on the same button, so this one is
        // the handler that runs.
        findViewById<TextView>(R.id.btn_call_dispatcher).setOnClickListener {
            if (presenter.getDispatcherPhone().isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:+" + presenter.getDispatcherPhone())))
            } else {
                UiUtils.showSnackBar(getString(R.string.taxi_error_phone_is_not_available), this)
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Each time the screen starts, it closes itself if the stored "exit" value is exactly "1".
        if (preferencesHelper.getText("exit") == "1") finish()
    }


    /**
     * The up arrow goes through onBackPressed so it follows the same allowBackAction and
     * isBackToMain rules.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (!allowBackAction) return
        if (isBackToMain) {
            // The main screen is opened with "arg_checking_order_status_required" set to false
            // before this screen finishes.
            startActivity(
                BusinessUtils.getMainScreenIntent(this).addFlags(0)
                    .putExtra("arg_checking_order_status_required", false)
            )
            finish()
        } else
            super.onBackPressed()
    }

    /**
     * Each branch enables exactly one of the three step images (left, centre or right) and
     * highlights its label with the content text colour, so the enabled image marks the current
     * step.
     */
    private fun showStatus(status: String) {

        if (status == "completed") {
            findViewById<ImageButton>(R.id.img_left).isEnabled = false
            findViewById<ImageButton>(R.id.img_center).isEnabled = false
            findViewById<ImageButton>(R.id.img_right).isEnabled = true
            findViewById<ImageButton>(R.id.img_left).setImageDrawable(
                resources.getDrawable(
                    R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_center).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_right).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_accept, theme))

            findViewById<TextView>(R.id.status_left).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))
            findViewById<TextView>(R.id.status_center).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))

            findViewById<TextView>(R.id.status_right).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_text))
        } else if (status == "rejected") {

            findViewById<ImageButton>(R.id.img_left).isEnabled = false
            findViewById<ImageButton>(R.id.img_center).isEnabled = false
            findViewById<ImageButton>(R.id.img_right).isEnabled = true
            // Only the rejected branch sets the right label text; showOrder relies on running its
            // own override after this method.
            findViewById<TextView>(R.id.status_right).text =
                getString(R.string.taxi_status_rejected)

            findViewById<ImageButton>(R.id.img_left).setImageDrawable(
                resources.getDrawable(
                    R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_center).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_right).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_cancelled, theme))

            findViewById<TextView>(R.id.status_left).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))
            findViewById<TextView>(R.id.status_center).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))

            findViewById<TextView>(R.id.status_right).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_text))

        } else if (status in BusinessConstants.STATUSES_EXECUTING) {
            findViewById<ImageButton>(R.id.img_left).isEnabled = false
            findViewById<ImageButton>(R.id.img_center).isEnabled = true
            findViewById<ImageButton>(R.id.img_right).isEnabled = false

            findViewById<ImageButton>(R.id.img_left).setImageDrawable(
                resources.getDrawable(
                    R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_center).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_right).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_cancelled, theme))

            findViewById<TextView>(R.id.status_left).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))
            findViewById<TextView>(R.id.status_center).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_text))

            findViewById<TextView>(R.id.status_right).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke))
        } else {
            // Any status that is not completed, rejected or executing, such as a new order, marks
            // only the first step. The remaining labels use the weaker stroke2 colour.
            findViewById<ImageButton>(R.id.img_left).isEnabled = true
            findViewById<ImageButton>(R.id.img_left).setImageDrawable(
                resources.getDrawable(
                    R.drawable.selector_status_accept, theme))
            findViewById<ImageButton>(R.id.img_center).isEnabled = false
            findViewById<ImageButton>(R.id.img_center).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_cancelled, theme))
            findViewById<ImageButton>(R.id.img_right).isEnabled = false
            findViewById<ImageButton>(R.id.img_right).setImageDrawable(
                resources.getDrawable(R.drawable.selector_status_cancelled, theme))

            findViewById<TextView>(R.id.status_left).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_text))
            findViewById<TextView>(R.id.status_center).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke2))

            findViewById<TextView>(R.id.status_right).setTextColor(
                this.getColorFromAttr(R.attr.taxi_content_stroke2))
        }
    }

    override fun onTipsSent(success: Boolean) {
        // On failure the tip choice is cleared so the user can choose again; on success the whole
        // tips block is hidden.
        if (success) findViewById<LinearLayout>(R.id.layout_worker_tips).hide()
        else tipAdapter?.clearCheckState()
    }

    /**
     * The list must not be empty, because index 0 is read unconditionally and an empty list would
     * throw.
     */
    override fun showAddressList(addressList: List<Address>, order: Order) {

        var i = 0
        val tv1 = findViewById<TextView>(R.id.tv_search_address_block_1) as TextView
        val tv2 = findViewById<TextView>(R.id.tv_add_address_block_2) as TextView
        // "FAKE" and GPS addresses show the bare label. Other addresses show the label plus house
        // in the primary colour, with the city below it in the secondary colour. For example,
        // label "Main St" with house "5" shows "Main St, 5", while a label that already contains
        // "5" is shown unchanged.
        tv1.text =
            if (addressList[0].useType == "FAKE" || addressList[0].isGps) {
                addressList[0].label
            } else {
                UiUtils.fromHtml(
                    "<font color='" + primaryColor + "'>" + (if (!addressList[0].label.contains(
                            addressList[0].house)) addressList[0].label + ", " + addressList[0].house else addressList[0].label) + "</font><br/><font color='" + secondaryColor + "'>" + addressList[0].city + "</font>")
            }
        // A single address leaves the second block untouched. Unlike the first block, the house is
        // always appended here, even if the label already contains it.
        if (addressList.size > 1) {
            // every further address overwrites the second block, so the last one stays visible
            for (address in addressList) {
                if (i > 0) {
                    tv2.text = UiUtils.fromHtml(
                        "<font color='" + primaryColor + "'>" + (addressList[i].label + ", " + addressList[i].house) + "</font><br/><font color='" + secondaryColor + "'>" + addressList[i].city + "</font>")
                }
                i++
            }
        }
    }

    override fun showOrder(order: Order, carData: CarData?) {
        // Stored so the cancel button can check the current status.
        this.order = order
        showStatus(order.status)
        // Runs after showStatus so that this label replaces any text showStatus set on the right
        // step.
        if (order.statusId == "38") {
            findViewById<TextView>(R.id.status_right).text =
                getString(R.string.taxi_status_completed_not_paid)
        }

        if (order.status in BusinessConstants.STATUSES_EXECUTING) {
            findViewById<TextView>(R.id.btn_call_dispatcher).hide()
        }
        findViewById<TextInputEditText>(R.id.tv_number).setText(order.orderNumber)
        findViewById<EditText>(R.id.tv_payment).setText(
            BusinessUtils.getPaymentLabel(this, order.paymentType))

        // The "pre_order" status uses a cost hint, and every other status uses a "paid" hint. With
        // no cost, the field becomes INVISIBLE, so it still takes up its space in the layout.
        if (order.summaryCost != null) {
            if (order.status == "pre_order") {
                findViewById<TextInputLayout>(R.id.l_paid).hint = getString(R.string.taxi_hint_cost)
            } else {
                findViewById<TextInputLayout>(R.id.l_paid).hint = getString(R.string.taxi_paid)
            }
            // The cost is rounded through RoundUtils and shown with the currency symbol of the
            // profile's balance currency. This reads the lateinit profile, so initVars must have
            // run first or this throws.
            findViewById<EditText>(R.id.tv_paid).setText(getString(R.string.taxi_price_offer_price,
                RoundUtils.getCostInteger(order.summaryCost!!.toDouble()),
                BusinessUtils.getCurrencySymbol(this@DetailOrderActivity,
                    profile.balanceCurrency)))
        } else findViewById<TextInputLayout>(R.id.l_paid).visibility = View.INVISIBLE


        // A null tariff name leaves both the toolbar title and the car class empty.
        findViewById<TextView>(R.id.toolbar_title).text = order.tariffName ?: ""
        findViewById<TextView>(R.id.tv_car_class).text = order.tariffName ?: ""

        // orderTime must match the pattern "dd.MM.yyyy HH:mm:ss", or parse throws. The output
        // drops the year and seconds and spells out the month name in the device locale.
        val df: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        val df2: DateFormat = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
        findViewById<TextInputEditText>(R.id.tv_date).setText(
            df2.format(df.parse(order.orderTime)))

        if (carData != null) {
            // Driver and car fields are shown only when their text is non-null and non-empty. The
            // rating is shown only when it is non-null.
            findViewById<TextInputLayout>(R.id.l_driver).setVisibility((carData.driverFio ?: "").length > 0)
            findViewById<TextInputEditText>(R.id.tv_driver).setText(carData.driverFio)

            findViewById<TextView>(R.id.tv_car).setVisibility((carData.carDescription ?: "").length > 0)
            findViewById<TextView>(R.id.tv_car).text = carData.carDescription

            findViewById<TextView>(R.id.tv_rating).setVisibility(carData.raiting != null)
            findViewById<TextView>(R.id.tv_rating).text = carData.raiting.toString()
        } else {
            // With no car data, all three driver and car views are hidden.
            findViewById<TextInputLayout>(R.id.l_driver).hide()
            findViewById<TextView>(R.id.tv_car).hide()
            findViewById<TextView>(R.id.tv_rating).hide()
        }
    }

    override fun showRating(rating: Int?) {
        findViewById<LinearLayout>(R.id.l_rating).let { ll_rating ->
            ll_rating.forceLayoutChanges()
            // The rating block is visible only while the order has no rating yet.
            ll_rating.setVisibility(rating == null)

            if (rating == null) {
                // Every change of the rating bar opens a new ReviewDialog with the chosen star
                // value. A successful rating shows a confirmation snackbar and hides the block.
                findViewById<AppCompatRatingBar>(R.id.rb_review).setOnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
                    ReviewDialog(id, rating, object : ReviewDialog.OnOrderRatedListener {
                        override fun onOrderRated(success: Boolean) {
                            if (success) {
                                UiUtils.showSnackBar(getString(R.string.taxi_button_done), this@DetailOrderActivity)
                                findViewById<LinearLayout>(R.id.l_rating).hide()
                            }
                        }
                    }).show(supportFragmentManager)
                }
            }
        }

    }

    override fun showRejectButton(show: Boolean) {
        findViewById<TextView>(R.id.btn_cancel_order).setVisibility(show)
    }

    override fun showReportButton(reportUrl: String) {
        // The divider and the receipt link are shown together. Both stay in their layout state
        // until this method is called.
        findViewById<View>(R.id.receipt_divider).show()
        findViewById<TextView>(R.id.tv_receipt).apply {
            show()
            setOnClickListener {
                // BrowseActivity receives the report URL, together with type "ORDER_REPORT" and a
                // localised title.
                this@DetailOrderActivity.startActivity(
                    Intent(this@DetailOrderActivity,
                        BrowseActivity::class.java).putExtra("type",
                        "ORDER_REPORT")
                        .putExtra("title",
                            getString(R.string.taxi_trip_report))
                        .putExtra("url", reportUrl))
            }
        }
    }

    /**
     * Loading shows the fullscreen overlay. A warning hides it and shows the message, or an empty
     * snackbar if the message is null. Every other state just hides the overlay.
     */
    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.changeFullscreenDialogState(findViewById(R.id.fullscreen_dialog),
                    "LOADING", null, null)
            }
            is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(findViewById(R.id.fullscreen_dialog),
                    "HIDDEN", null, null)
                // A null error message falls back to an empty string, so the snackbar call never
                // gets null.
                UiUtils.showSnackBar(screenState.errorMessage ?: "", this)
            }
            else -> {
                UiUtils.changeFullscreenDialogState(findViewById(R.id.fullscreen_dialog),
                    "HIDDEN", null, null)
            }
        }
    }


    override fun startTracking(orderId: String, orderNumber: String, orderType: String) {
        // Back navigation on the tracking screen is disabled only for "TAXI_OFFERED" orders, and
        // back from there always returns to the main screen.
        startActivity(
            Intent(this@DetailOrderActivity,
                TrackingActivity::class.java).putExtra(
                "arg_allow_back_action",
                orderType != "TAXI_OFFERED")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", orderId)
                .putExtra("number", orderNumber)
                .putExtra("type", orderType)
                .putExtra("arg_allow_back_action", orderType != "TAXI_OFFERED")
                .putExtra("arg_is_back_to_main", true)
        )
        // This screen finishes after launching tracking, so it is not kept on the back stack
        // beneath it.
        finish()
        // Called right after finish, so the slide-up animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * A new adapter is built on every call, which replaces any earlier tip selection.
     */
    override fun showTips(tipList: List<Pair<WorkerTipsType, Float>>, summaryCost: String) {
        tipAdapter = TipAdapter(tipList, object : TipAdapter.TipListener {
            override fun onTipSelected(tip: Pair<WorkerTipsType, Float>) {
                TipsConfirmationDialog(profile, tip, summaryCost,
                    object : TipsConfirmationDialog.TipActionListener {
                        override fun onTipAccepted() {
                            // The tip type is sent by its enum name, and the amount as Float text;
                            // for example, 50f is sent as "50.0".
                            presenter.sendTipForWorker(tip.first.name, tip.second.toString())
                        }

                        override fun onTipRejected() {
                            // Declining in the confirmation dialog clears the highlighted tip.
                            tipAdapter?.clearCheckState()
                        }
                    }).show(supportFragmentManager)
            }
        })

        // Set after the adapter is built. This needs the profile from initVars to be set.
        tipAdapter?.currency = profile.balanceCurrency

        val layoutManager = FlexboxLayoutManager(this@DetailOrderActivity)
        // The flexbox manager wraps tip items onto new lines as needed and spaces them evenly
        // across each line.
        layoutManager.justifyContent = JustifyContent.SPACE_EVENLY

        findViewById<RecyclerView>(R.id.rv_tips).let {
            it.layoutManager = layoutManager
            it.adapter = tipAdapter
        }

        findViewById<LinearLayout>(R.id.layout_worker_tips).show()
    }

    /**
     * Must run before showOrder and showTips, since both read this lateinit profile.
     */
    override fun initVars(profile: Profile) {
        this.profile = profile
    }

    companion object {
        /**
         * Extra key for the boolean read in the presenter factory; it defaults to false when the
         * extra is absent.
         */
        const val WITH_SHOW_TIPS = "WITH_SHOW_TIPS"
    }
}
