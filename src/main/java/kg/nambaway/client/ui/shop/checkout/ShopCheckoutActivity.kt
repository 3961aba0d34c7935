/*
 * Shows the shop checkout for the presenter's order and turns the presenter's commands into screen
 * changes. The action button writes the typed comment into presenter.order and asks the presenter
 * to create the order, and the button stays disabled while the presenter reports Loading. When
 * order-info checking starts, a main-thread Handler calls presenter.requestOrderInfo in a 5 s
 * loop. Its Handler and Runnable are kept in two fields so the next check or onDestroy can cancel
 * it. Tracking opens through startTracking, either directly or when checking ends with
 * shouldStartTracking set.
 */
package kg.nambaway.client.ui.shop.checkout

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.warning.WarningDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.ui.UiUtils
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The shop's checkout (the cart's nav_checkout_activity): the temp order of the cart is placed
 * through [ShopCheckoutPresenter], then its tracking opens.
 */
class ShopCheckoutActivity : MvpLocalizedCompatActivity(), ShopCheckoutView {

    /**
     * Moxy calls this factory only when no presenter is stored for this view, so the Koin instance
     * outlives recreation of the activity.
     */
    val presenter by moxyPresenter { get<ShopCheckoutPresenter>() }

    /**
     * Set together with runnableOrderInfo by initCheckingOrderInfo, and null until polling first
     * starts.
     */
    private var handlerOrderInfo: Handler? = null
    private var runnableOrderInfo: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_checkout)
        findViewById<View>(R.id.action_button).setOnClickListener {
            // The comment is copied into the order before createOrder, so the order carries the
            // text typed at the moment of the tap.
            presenter.order.comment = findViewById<TextView>(R.id.et_comment).text.toString()
            presenter.createOrder(false)
        }
    }

    override fun onDestroy() {
        // Stops the poll loop so it does not call the presenter after the activity is destroyed.
        runnableOrderInfo?.let { handlerOrderInfo?.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun initVars(profile: Profile, order: Order, address: Address, tariff: Tariff) {
        // The order's addresses: the provider's point and the client's address.
        presenter.prepareAddresses()
        presenter.checkProviderAddress()
        findViewById<TextView>(R.id.tv_address).text = address.label
    }

    override fun showProfile(profile: Profile) {
        findViewById<TextView>(R.id.tv_payment).text = BusinessUtils.getPaymentLabel(this, profile.paymentType)
    }

    override fun showBonusUpdateState(screenState: ScreenState) {}

    override fun showWarning(text: String) {
        UiUtils.showSnackBar(text, this)
    }

    override fun showScreenState(screenState: ScreenState) {
        // While the state is Loading the button takes no taps, so a second createOrder can't be
        // started from it meanwhile.
        findViewById<View>(R.id.action_button).isEnabled = screenState !is ScreenState.Loading
        if (screenState is ScreenState.Warning) {
            UiUtils.showSnackBar(screenState.errorMessage ?: "", this)
        }
    }

    override fun startTracking(orderId: String, orderNumber: String, orderType: String) {
        // CLEAR_TOP clears the activities above an existing TrackingActivity in the task, and the
        // order's id, number and type go along as extras.
        startActivity(Intent(this, TrackingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("id", orderId)
            .putExtra("number", orderNumber)
            .putExtra("type", orderType)
            .putExtra("arg_allow_back_action", true)
            .putExtra("arg_is_back_to_main", true))
        // Finishing removes the checkout, so going back from tracking does not return to it.
        finish()
    }

    override fun showDeliveryType(deliveryType: String) {}

    override fun showPassenger(orderForYourself: Boolean, passenger: Passenger?) {}

    override fun showPayment(payment: PaymentType) {}

    override fun showOrderCreationWarning() {
        // The dialog is added to the fragment manager under its class's simple name as the tag.
        WarningDialog().show(supportFragmentManager, WarningDialog::class.java.simpleName)
    }

    override fun showOrder(order: Order) {}

    override fun showOrderTime(orderTime: String, isToday: Boolean) {
        findViewById<TextView>(R.id.tv_order_time).text = orderTime
    }

    override fun initCheckingOrderInfo(processing: Boolean, shouldStartTracking: Boolean) {
        // Any loop already running is cancelled first, so repeated calls never leave two loops
        // polling. A call with processing false only stops it.
        runnableOrderInfo?.let { handlerOrderInfo?.removeCallbacks(it) }
        if (processing) {
            // A prepaid order is polled every 5 s until the payment is taken or the order rejected.
            val handler = Handler(Looper.getMainLooper())
            val r = object : Runnable {
                override fun run() {
                    presenter.requestOrderInfo()
                    // The runnable reposts itself after each request: with the first post at 0 ms,
                    // requests go out at 0, 5000, 10000 ms and so on until removeCallbacks.
                    handler.postDelayed(this, 5000)
                }
            }
            handlerOrderInfo = handler
            runnableOrderInfo = r
            // post, not postDelayed, makes the first request run right away on the main thread.
            handler.post(r)
        } else if (shouldStartTracking) {
            // Reached only when polling is off. The presenter's order id and number are passed
            // with the type SHOP.
            startTracking(presenter.order.orderId, presenter.order.orderNumber, "SHOP")
        }
    }
}
