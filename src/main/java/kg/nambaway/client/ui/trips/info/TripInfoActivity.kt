/*
 * Shows one trip's details and lets the client book seats or, for cargo trips, a tariff, on a
 * chosen segment. initVars asks the presenter for the trip by the "id" extra. The presenter then
 * feeds the view through showTripInfo, showSegmentList, showWorker, showTripClient,
 * showTripOptions and showScreenState. The activity keeps the booking state in its own fields:
 * segment index, seat price, seat count, tariff and options. Every total is recomputed from these
 * fields as seat price times seats plus the presenter's options price. The action button sends
 * that state through requestAddClient, and a non-loading, non-warning state with action 1 closes
 * this screen and opens tracking.
 */
package kg.nambaway.client.ui.trips.info

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import java.text.SimpleDateFormat
import java.util.Locale

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.trip_route_selection.TripRouteSelectionDialog
import kg.nambaway.client.ui.payment.PaymentDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.view.CustomRadioGroup
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.dimBehind
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show

import kotlinx.android.synthetic.main.activity_trip_info.*
import kotlinx.android.synthetic.main.item_point.view.*
import kotlinx.android.synthetic.main.popup_trip_tariff_description.view.*

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

/**
 * Holds all selection state as fields, so listeners registered in onCreate read values that later
 * presenter callbacks fill in.
 */
class TripInfoActivity : MvpLocalizedCompatActivity(), TripInfoView {
    /**
     * Null until showTripInfo runs; the action button and the tracking intent reach it only
     * through safe calls, so a click before it arrives sends nothing.
     */
    private var trip: Trip? = null

    /* Цена пассажира */
    private var seatPrice = 0.0

    /* Валюта рейса */
    private var currency: String = ""

    /* Выбранный отрезок */
    private var segmentIndexSelected: Int = 0

    /* Доступные места */
    private var availableSeatsCount = 0

    /* Выбранное кол-во мест */
    private var currentSeatsCount = 1

    /**
     * Read from the "is_cargo" extra in onCreate and false when the key is absent. When true,
     * seatPrice comes from the selected tariff's cost instead of the segment cost, and seat
     * controls are hidden.
     */
    var isCargoTrips: Boolean = false

    /* Выбранный тариф */
    private var selectedTariff: String = ""

    /* Список опций заказа*/
    private val selectedOptionsList: MutableList<TripOptionsItem> = mutableListOf()

    /**
     * Copied in showSegmentList and indexed by segmentIndexSelected in the action button, route
     * dialog and tariff listeners, so those paths need it to hold that index.
     */
    var segmentList: List<Segment> = mutableListOf()

    /* Диалоги */
    private var dialogPayment: PaymentDialog? = null
    /**
     * Both dialog fields are kept so that a tap while a dialog is still showing does not open a
     * second one (see the isNotShowing checks).
     */
    private var dialogTripRouteSelection: TripRouteSelectionDialog? = null

    /* Мвп */
    val presenter: TripInfoPresenter by moxyPresenter {
        // The presenter instance is resolved from Koin, while moxyPresenter binds its lifetime to
        // Moxy's presenter store.
        get<TripInfoPresenter>()
    }

    /* Инициализация компонентов экрана */
    override fun initVars(profile: Profile) {
        // Extras must be present, since the !! throws otherwise; the id string is what the
        // presenter loads the trip by.
        presenter.apply {
            //Запрос информации о выбранном рейсе
            requestTripInfo(intent.extras!!.getString("id").toString())
        }
    }

    override fun showTripInfo(trip: Trip) {
        this.trip = trip
        // Free seats are total minus occupied; for example 7 seats with 4 occupied gives 3, which
        // is the upper bound the plus button enforces.
        availableSeatsCount = trip.seatsCount - trip.occupiedSeats

        //Для грузоперевозок показываем тарифы и скрываем выбор мест
        if (isCargoTrips) {
            tv_tariff_label.show()
            divider_cost_and_seats.hide()
            layout_seats.hide()
            passenger_count.hide()
        }

        currency = trip.currency
        // The count starts at 1, the lowest allowed, so decreasing is impossible at first.
        btn_minus.isEnabled = false
        action_button.apply {
            // The button is enabled when a seat is free, or always for trip type "TYPE_CARGO". The
            // colour below uses the inverse of the same test, so disabled and grey always
            // coincide.
            isEnabled = availableSeatsCount != 0 || trip.type == "TYPE_CARGO"
            setCardBackgroundColor(
                with(UiUtils) {
                    this@TripInfoActivity.getColorFromAttr(
                        if (availableSeatsCount == 0 && trip.type != "TYPE_CARGO") {
                            R.attr.taxi_content_stroke2
                        } else {
                            R.attr.taxi_accent_bg
                        }
                    )
                }
            )
        }
        // With 0 or 1 free seats the count cannot go above its starting 1, so plus is disabled up
        // front instead of on the first press.
        if (availableSeatsCount <= 1) {
            btn_plus.isEnabled = false
        }
        //Проверка на наличие назначенной машины и ее данные
        if (trip.carId != null) {
            // The car block is filled only when carId is set; the photo URI loads circle-cropped
            // with a profile placeholder until it arrives.
            tv_car_name.text = trip.carName
            tv_number.text = "${trip.gosNumber}, ${trip.color}"
            GlideApp.with(this)
                .load(Uri.parse(trip.carPhoto))
                .placeholder(R.drawable.placeholder_profile)
                .circleCrop()
                .into(iv_driver_photo)
        } else {
            tv_car_label.hide()
            divider_car.hide()
            layout_car.hide()
        }
        // The comment row's visibility and its text share the same non-empty test.
        l_comment.setVisibility(trip.comment.isNotEmpty())
        //Проверка на наличие комментария
        if (trip.comment.isNotEmpty()) {
            tv_comment.setText(trip.comment)
        }
        // Matches the initial currentSeatsCount of 1.
        tv_count.text = "1"
    }

    @SuppressLint("InflateParams")
    override fun showSegmentList(
        trip: Trip,
        segmentList: List<Segment>,
        addressList: List<TripPoint>,
        startPointId: String,
        endPointId: String
    ) {
        // Stores a copy so later segment and tariff lookups use the list this call received.
        this.segmentList = segmentList.toList()
        // Cargo takes the first tariff of the selected segment, the one fillTariffLayout
        // preselects, while passengers start from segment 0's cost. For example, a cost of 350
        // shows "350" plus the currency symbol.
        seatPrice =
            if (isCargoTrips) segmentList[segmentIndexSelected].tariffList[0].cost.toDouble()
            else segmentList[0].segmentCost

        //Отображение цены пассажира по выбранному отрезку
        tv_passenger_price.setText(
            "${RoundUtils.getCostInteger(seatPrice)} ${BusinessUtils.getCurrencySymbol(this, trip.currency)}"
        )

        // Computed only after seatPrice is set, so the total reflects the new price.
        tv_total_value.text = getPriceText()
        //Установка списка отрезков поездки
        layout_cost_and_seats.removeAllViews()
        for (i in segmentList.indices) {
            val segment = segmentList[i]
            // Inflated without a parent, so the row root's own XML layout params are not applied;
            // this is why InflateParams is suppressed.
            val view = layoutInflater.inflate(R.layout.item_trip_route_filled, null, false)
            view.findViewById<TextView>(R.id.tv_route).text =
                getString(
                    R.string.taxi_trip_address_selector_segmentable,
                    BusinessUtils.parseAddress(
                        this, segment.addressList[0]
                    ),
                    BusinessUtils.parseAddress(
                        this, segment.addressList[1]
                    )
                )
            view.findViewById<TextView>(R.id.tv_cost).text =
                "${RoundUtils.getCostInteger(segment.segmentCost)} ${BusinessUtils.getCurrencySymbol(this, trip.currency)}"
            // Shows occupancy as busy over total seats, such as "2/7".
            view.findViewById<TextView>(R.id.tv_seats).text = "${segment.busySeats}/${trip.seatsCount}"
            // The last row's built-in divider is made invisible, keeping its space, because
            // nothing follows it.
            if (i == segmentList.lastIndex) {
                view.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
            }
            layout_cost_and_seats.addView(view)

            //Проверка на то, является ли отрезок последним
            if (i < segmentList.lastIndex) {
                // Separator views go only between rows; for example, 3 segments yield 3 rows and 2
                // dividers.
                layout_cost_and_seats.addView(createDivider())
            }
        }
        //Отображение текущего маршрута
        tv_segment.text = getString(
            R.string.taxi_trip_address_selector_segmentable,
            BusinessUtils.parseAddress(this, segmentList[segmentIndexSelected].addressList[0]),
            BusinessUtils.parseAddress(this, segmentList[segmentIndexSelected].addressList[1])
        )
        //Отображение основного маршрута
        showAddresses(addressList, startPointId, endPointId)

        //Отображение тарифов в поездке грузоперевозок
        fillTariffLayout()
    }

    /**
     * Builds a full-width separator whose height is the divider_small dimension and whose colour
     * comes from the theme stroke attribute.
     */
    private fun createDivider(): View {
        val divider = View(this)
        divider.setBackgroundColor(
            with(UiUtils) { this@TripInfoActivity.getColorFromAttr(R.attr.taxi_content_stroke2) }
        )

        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.divider_small)
        )
        return divider
    }

    private fun showAddresses(pointList: List<TripPoint>, startPointId: String, endPointId: String) {
        // The Cyrillic letter is not a SimpleDateFormat pattern letter, so it passes through as
        // literal text; month names follow the default locale.
        val sdf = SimpleDateFormat("dd MMMM в HH:mm", Locale.getDefault())

        // Cleared first so that a repeated call replaces the points instead of appending a second
        // copy.
        ll_addresses.removeAllViews()

        //Отображение маршрута автостанции
        for (i in pointList.indices) {
            val view = layoutInflater.inflate(R.layout.item_point, ll_addresses, false)
            view.findViewById<ImageView>(R.id.address_image).setImageDrawable(
                getDrawable(R.drawable.point_gray_filled)
            )
            // Every point gets the same grey marker; only the address and the time line differ.
            view.findViewById<TextView>(R.id.address_label).text = BusinessUtils.parseAddress(this, pointList[i])
            view.tv_comment.show()

            // Every point but the last shows its departure time, and the last shows its arrival
            // time. A zero time hides the line, and times are treated as seconds, so 1,500 becomes
            // 1,500,000 ms for the formatter.
            if (i < pointList.size - 1) {
                //Отображение времени отправления
                if (pointList[i].departureTime != 0L) {
                    view.tv_comment.text =
                        getString(
                            R.string.taxi_trip_departure_time, sdf.format(pointList[i].departureTime * 1000)
                        )
                } else {
                    view.tv_comment.hide()
                }
            } else {
                //Отображение времени прибытия
                if (pointList[i].arrivalTime != 0L) {
                    view.tv_comment.text =
                        getString(
                            R.string.taxi_trip_arrival_time, sdf.format(pointList[i].arrivalTime * 1000)
                        )
                } else {
                    view.tv_comment.hide()
                }
            }
            // Appending at childCount keeps the rows in the order of pointList.
            ll_addresses.addView(view, ll_addresses.childCount)
        }
    }

    /**
     * A null worker gives an empty name, and a missing rating shows "5.0". In the else branch the
     * safe call has proved that worker is non-null, so it is used directly.
     */
    override fun showWorker(worker: Worker?, statusId: String?) {
        tv_driver_name.text = worker?.name ?: ""
        //Проверка на наличие рейтинга
        if (worker?.averageRating == null) {
            tv_driver_rating.text = "5.0"
        } else {
            tv_driver_rating.text =
                worker.averageRating!!.toDouble().toString()
        }

        // The call icon is hidden whatever worker or status arrives.
        iv_call.hide()
    }

    /**
     * Once client info exists for this trip, seat selection and its divider are hidden; a null
     * leaves them as they are.
     */
    override fun showTripClient(clientInfo: ClientInfo?) {
        if (clientInfo != null) {
            layout_seats.hide()

            divider_cost_and_seats.hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun showTripOptions(options: List<TripOptionsItem>) {
        // Option rows are appended without clearing, one per item, priced in the trip currency
        // stored by showTripInfo.
        layout_options.show()

        //Установка списка доп услуг в поездке
        for (item in options) {
            val view = layoutInflater.inflate(R.layout.item_trip_option, null, false)

            view.findViewById<TextView>(R.id.tv_name).text = item.name
            view.findViewById<TextView>(R.id.tv_price).text =
                "${RoundUtils.getCostInteger(item.cost?.toDouble())} ${BusinessUtils.getCurrencySymbol(this, currency)}"

            //Слушатель на добавление доп услуги в поездку
            view.findViewById<SwitchCompat>(R.id.sw_status).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectedOptionsList.contains(item)) {
                        selectedOptionsList.add(item)
                    }
                } else {
                    if (selectedOptionsList.contains(item)) {
                        selectedOptionsList.remove(item)
                    }
                }
                showPrice()
            }

            //Отображение всплывающего окна при нажатии на подсказку
            if (!item.description.isNullOrEmpty()) {
                // The hint touch handler is attached only to options that have a description to
                // show.
                view.findViewById<TextView>(R.id.tv_name).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Index 2 of compoundDrawables is the right-hand drawable, the hint icon
                        // whose width sets the tap zone.
                        val drawableStartWidth: Int = view.findViewById<TextView>(R.id.tv_name)
                            .compoundDrawables[2].bounds.width()

                        // Tapping counts as a hint tap only within twice the icon width from the
                        // view's right edge; with width 600 and a 40 px icon, presses at view x 520
                        // or more open the popup and consume the event.
                        if (event.x >= (view.findViewById<TextView>(R.id.tv_name).width - drawableStartWidth * 2)) {
                            //Всплывающее окно
                            displayPopupWindow(item.description, view.findViewById(R.id.tv_name))
                            return@setOnTouchListener true
                        }
                    }
                    // Returning false outside the hint zone lets the text view handle the touch as
                    // usual.
                    false
                }
            }

            layout_options.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference below is used.
        setContentView(R.layout.activity_trip_info)

        intent.extras?.apply {
            // getBoolean yields false when "is_cargo" is missing, so trips default to passenger
            // mode.
            isCargoTrips = getBoolean("is_cargo")
        }

        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.taxi_trip_title)

        tv_button_text.text = getString(R.string.taxi_button_reserve_trip)
        tv_button_text.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resources.getDrawable(R.drawable.selector_drawable_start_car_accent, theme), null, null, null
        )
        // Sends the trip id, the selected segment id, the tariff, the trimmed comment, the seat
        // count as text and the chosen options. For passenger trips selectedTariff is never set,
        // so it stays the empty string.
        action_button.setOnClickListener {
            ed_comment.clearFocus()
            trip?.let {
                presenter.requestAddClient(
                    it.tripId,
                    segmentList[segmentIndexSelected].segmentId,
                    selectedTariff,
                    ed_comment.text.toString().trim(),
                    currentSeatsCount.toString(),
                    selectedOptionsList
                )
            }
        }
        // Only the Done action is consumed: it drops focus and hides the keyboard, while other
        // actions fall through to default handling.
        ed_comment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ed_comment.clearFocus()
                UiUtils.hideKeyboard(this, ed_comment)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Decrements while the count is above 1 and re-enables plus. For example, 3→2 returns
        // early, while 2→1 falls through and disables minus, as does a press already at 1.
        btn_minus.setOnClickListener {
            if (currentSeatsCount > 1) {
                btn_plus.isEnabled = true
                tv_count.text = (--currentSeatsCount).toString()
                tv_total_value.text = getPriceText()
                if (currentSeatsCount != 1) {
                    return@setOnClickListener
                }
            }
            btn_minus.isEnabled = false
        }
        // The payment type is shown as cash, and the dialog opened here gets a listener that does
        // nothing on update.
        tv_payment_value.text = getString(R.string.taxi_payment_type_cash)
        //Изменение тип платежа
        tv_payment_value.setOnClickListener {
            if (dialogPayment.isNotShowing()) {
                dialogPayment =
                    PaymentDialog(false,
                        true,
                        object : PaymentDialog.OnPaymentUpdatedListener {
                            override fun onPaymentUpdated() {}
                        }).also { it.show(supportFragmentManager) }
            }
        }
        // Mirrors minus with availableSeatsCount as the ceiling. With 3 free seats, 1→2 returns
        // early, and 2→3 falls through and disables plus.
        btn_plus.setOnClickListener {
            if (currentSeatsCount < availableSeatsCount) {
                btn_minus.isEnabled = true
                tv_count.text = (++currentSeatsCount).toString()
                tv_total_value.text = getPriceText()
                if (currentSeatsCount != availableSeatsCount) {
                    return@setOnClickListener
                }
            }
            btn_plus.isEnabled = false
        }
        tv_segment.setOnClickListener {
            //Изменение отображаемого отрезка
            if (dialogTripRouteSelection.isNotShowing()) {
                // The dialog opens on the current index; its callback changes the index and then
                // recomputes price, label and tariffs from it.
                dialogTripRouteSelection =
                    TripRouteSelectionDialog(segmentIndexSelected, segmentList,
                        object : TripRouteSelectionDialog.OnTripRouteSelectedListener {
                            override fun onTripSelected(index: Int) {
                                segmentIndexSelected = index
                                // Switching segment takes the segment cost as the seat price, or
                                // for cargo the first tariff's cost, which fillTariffLayout preselects.
                                seatPrice =
                                    if (isCargoTrips) segmentList[segmentIndexSelected].tariffList[0].cost.toDouble()
                                    else segmentList[segmentIndexSelected].segmentCost

                                //Изменение цены пассажира по новому выбранному отрезку
                                tv_passenger_price.text =
                                    "${RoundUtils.getCostInteger(seatPrice)} ${BusinessUtils.getCurrencySymbol(
                                        this@TripInfoActivity,
                                        currency
                                    )}"
                                tv_total_value.text = getPriceText()
                                // This label is built from the two street fields joined by " - ",
                                // unlike showSegmentList's formatted addresses.
                                tv_segment.text = segmentList[segmentIndexSelected].addressList[0].street +
                                        " - " + segmentList[segmentIndexSelected].addressList[1].street
                                // Rebuilding the tariffs also resets selectedTariff to the new
                                // segment's first tariff, matching the seatPrice just set.
                                fillTariffLayout()
                            }
                        }).also { it.show(supportFragmentManager) }
            }
        }
    }

    /**
     * For example, seatPrice 350, 2 seats and 100 of options give 800, which getCostInteger
     * formats.
     */
    private fun getPrice(): String {
        return RoundUtils.getCostInteger(seatPrice * currentSeatsCount + presenter.getOptionsPrice(selectedOptionsList))
    }

    private fun getPriceText(): String {
        return "${getPrice()} ${BusinessUtils.getCurrencySymbol(this, currency)}"
    }

    /**
     * Used by the option switches, whose changes alter only the options part of the total.
     */
    private fun showPrice() {
        tv_total_value.text = getPriceText()
    }

    @SuppressLint("InflateParams")
    private fun fillTariffLayout() {
        // Passenger trips never build tariff rows, so selectedTariff keeps its initial value for
        // them.
        if (isCargoTrips) {
            val tariffList = segmentList[segmentIndexSelected].tariffList
            ll_tariff_list.removeAllViews()
            // Each row's id and click target use the loop index, so row i always stands for
            // tariffList[i].
            for ((i, tariff) in tariffList.withIndex()) {
                val view = layoutInflater.inflate(R.layout.item_trip_tariff, null, false)

                // The row id is set to the loop index i.
                view.id = i
                view.findViewById<TextView>(R.id.tv_tariff_name).text = tariff.name
                view.findViewById<TextView>(R.id.tv_tariff_name).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val drawableStartWidth: Int = view.findViewById<TextView>(R.id.tv_tariff_name)
                            .compoundDrawables[2].bounds.width()

                        if (event.x >= (view.findViewById<TextView>(R.id.tv_tariff_name).width - drawableStartWidth * 2)) {
                            //Всплывающее окно
                            displayPopupWindow(tariff.description, view.findViewById(R.id.tv_tariff_name))
                            return@setOnTouchListener true
                        }
                    }
                    false
                }
                //Установка фона для последнего тарифа в списке
                if (i >= tariffList.size - 1) {
                    (view.findViewById<TextView>(R.id.tv_tariff_name).parent as View).background = null
                }

                //Изменение цены на валюту, заданную в профиле пользователя
                view.findViewById<TextView>(R.id.tv_tariff_price).text = "${RoundUtils.normalizeCost(tariff.cost)} ${
                    BusinessUtils.getCurrencySymbol(
                        this, presenter.profile.balanceCurrency
                    )
                }"

                //Установка возможности выбрать сразу первый тариф
                if (ll_tariff_list.childCount == 0) {
                    selectedTariff = tariff.tariffId
                    view.tag = true
                    view.findViewById<RadioButton>(R.id.rb_tariff).isChecked = true
                } else {
                    view.tag = false
                    view.findViewById<RadioButton>(R.id.rb_tariff).isChecked = false
                }
                // A row click asks the group to check the child at the same index i.
                view.setOnClickListener {
                    ll_tariff_list.checkItem(ll_tariff_list.getChildAt(i))
                }
                ll_tariff_list.addView(view)
            }
            // The checked index maps straight back into the selected segment's tariffList, so both
            // the tariff id and seatPrice follow the row the user picked.
            ll_tariff_list.setOnCheckListener(object : CustomRadioGroup.OnCheckListener {
                override fun onChecked(view: Checkable, index: Int?) {
                    //Установка выбранного тарифа в поездку
                    selectedTariff = segmentList[segmentIndexSelected].tariffList[ll_tariff_list.checkedItem()].tariffId

                    //Установка цены грузоперевозки по новому выбранному тарифу
                    seatPrice = segmentList[segmentIndexSelected].tariffList[ll_tariff_list.checkedItem()].cost.toDouble()
                    tv_total_value.text = getPriceText()
                }
            })
        }
    }

    @SuppressLint("InflateParams")
    fun displayPopupWindow(text: String, anchorView: View) {
        val popup = PopupWindow(this)
        val view: View =
            layoutInflater.inflate(R.layout.popup_trip_tariff_description, null) as View
        view.popup_card_view.alpha = 0.9f
        view.tv_text.text = text
        view.btn_close.setOnClickListener {
            popup.dismiss()
        }
        popup.contentView = view

        // Set content width and height
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.MATCH_PARENT

        // Closes the popup window when touch outside of it - when looses focus
        popup.isOutsideTouchable = true
        // Not focusable, so the screen keeps its input; with the transparent background set below,
        // outside touches dismiss it.
        popup.isFocusable = false

        // Show anchored to the given view
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.showAsDropDown(anchorView)

        // Margins are applied only after showAsDropDown, because the content view, inflated
        // without a parent, has layout params only once the popup has attached it.
        val p = resources.getDimensionPixelSize(R.dimen.space_medium_m)
        val params = popup.contentView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(p, 0, p, 0)
        popup.contentView.layoutParams = params

        // Dim background
        popup.dimBehind()
    }

    /**
     * Up navigation behaves like back, and returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Loading hides the keyboard and shows the overlay, and Warning hides it and shows a snackbar
     * whose message must not be null. Any other state hides the overlay and shows the action
     * button, and action 1 first opens tracking.
     */
    override fun showScreenState(screenState: ScreenState) {
        if (screenState is ScreenState.Loading) {
            UiUtils.hideKeyboard(this, null)
            UiUtils.changeFullscreenDialogState(
                fullscreen_dialog, "LOADING", null, null
            )
        } else if (screenState is ScreenState.Warning) {
            UiUtils.changeFullscreenDialogState(
                fullscreen_dialog, "HIDDEN", null, null
            )
            UiUtils.showSnackBar(screenState.errorMessage!!, this)
        } else {
            if (screenState.action != null && screenState.action!! == 1) {
                // The screen is finished, then tracking opens with the trip id and number. The two
                // back-related extras set to true, the new-task and clear-top flags, and an upward
                // slide animation go with it.
                finish()
                startActivity(
                    Intent(this, TrackingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("id", trip?.tripId)
                        .putExtra("number", trip?.tripNumber)
                        .putExtra("title", getString(R.string.taxi_trip_title))
                        .putExtra("type", "TRIP")
                        .putExtra("arg_allow_back_action", true)
                        .putExtra("arg_is_back_to_main", true)
                )
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
            action_button.show()
            UiUtils.changeFullscreenDialogState(
                fullscreen_dialog, "HIDDEN", null, null
            )
        }
    }
}
