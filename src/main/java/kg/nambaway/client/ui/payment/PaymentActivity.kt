/*
 * Shows the payment-method screen, where the user picks how to pay, adds or deletes bank cards and
 * turns bonus payment on or off. The presenter drives the screen through the view callbacks, and
 * user actions go back to it as presenter calls. Adding a card opens a web page for a result; its
 * returned order id starts a binding check. While that check runs, a main-looper Handler keeps
 * asking for the card list. The profile, card list and both progress dialogs are shared state that
 * initVars fills in, so callbacks that read the profile expect it to have run already.
 */
package kg.nambaway.client.ui.payment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kg.nambaway.client.R
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.other.web_page.WebPageActivity
import kg.nambaway.client.ui.payment.list.PaymentAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.NetworkState
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class PaymentActivity : MvpLocalizedCompatActivity(), PaymentView {
    /**
     * Stays null until initVars runs; the click handlers and showPaymentList read it, and the
     * bonus handler is the only one that first checks it for null.
     */
    private var profile: Profile? = null
    val presenter by moxyPresenter {
        get<PaymentPresenter>()
    }
    private lateinit var paymentAdapter: PaymentAdapter
    /**
     * Starts empty, so the adapter built in onCreate shows no rows until initVars or
     * showPaymentList passes real data.
     */
    private var paymentList: List<PaymentType> = emptyList()

    /**
     * The handler and the task are kept as a pair so a later call or onDestroy can remove the
     * exact Runnable that is still re-posting itself.
     */
    private var checkBindingHandler: Handler? = null
    private var checkBindingTask: Runnable? = null

    /**
     * Both dialogs are created in initVars, so any show or dismiss before then does nothing
     * through the safe calls.
     */
    private var cardBindingDialog: ProgressDialog? = null
    private var createCardDialog: ProgressDialog? = null

    /**
     * Enabling starts polling of the card list. Disabling stops it and closes the binding dialog.
     */
    override fun enableBindCheckingProcess(enabled: Boolean) {
        if (enabled) {
            cardBindingDialog?.show()

            // Removes any poll that is already queued before a new one is made, so repeated
            // enabling never leaves two loops asking the presenter at once.
            checkBindingTask?.also { checkBindingHandler?.removeCallbacks(it) }

            // Polls the card list every 5 seconds until binding is confirmed
            checkBindingTask = runnable {
                presenter.requestCardList()
                // Each run queues itself again, so the loop goes on until the task is removed from
                // the handler.
                checkBindingHandler?.postDelayed(this, 5000)
            }.also {
                // A new Handler replaces the old reference each time; the old task has already
                // been removed from it above.
                checkBindingHandler = Handler(Looper.getMainLooper()).apply {
                    post(it)
                }
            }
        } else {
            checkBindingTask?.also { checkBindingHandler?.removeCallbacks(it) }
            // The toast only shows when the binding dialog was actually open, so disabling when no
            // binding was under way stays silent.
            if (cardBindingDialog != null && cardBindingDialog!!.isShowing) {
                cardBindingDialog?.dismiss()
                Toast.makeText(
                    this, R.string.taxi_payment_adding_card_request_sent,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Uses paymentAdapter, so it must come after onCreate has built the lateinit adapter.
     */
    override fun initVars(profile: Profile, paymentList: List<PaymentType>) {
        this.profile = profile
        this.paymentList = paymentList
        paymentAdapter.setItems(paymentList, profile)
        findViewById<View>(R.id.payment_divider).setVisibility(paymentList.isNotEmpty())
        if (profile.authorized) {
            findViewById<View>(R.id.layout_bonus).show()
            // The switch is only turned on here when paymentBonus is 1; any other value leaves it
            // as it was.
            if (profile.paymentBonus == 1) {
                findViewById<SwitchCompat>(R.id.sv_active).isChecked = true
            }
        }
        createCardDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.taxi_loading))
        }
        cardBindingDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.taxi_payment_request_link_card))
        }
    }

    override fun isContainCardPayment(contain: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither requestCode nor resultCode is checked; any returned Intent with an order_id
        // extra starts the binding check.
        if (data == null) return
        val response = data.getStringExtra("order_id")
        response?.also {
            presenter.checkCardBinding(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        // Pull-to-refresh asks only for the client balance; showState later turns the spinner off.
        findViewById<SwipeRefreshLayout>(R.id.content).setOnRefreshListener {
            presenter.requestClientBalance()
        }

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.taxi_menu_payment_title)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        paymentAdapter = PaymentAdapter(this, paymentList, profile, "SOURCE_DEFAULT",
            object : PaymentAdapter.PaymentSelectedListener {
                override fun onPaymentSelected(payment: PaymentType, position: Int) {
                    // If the profile is still null, nothing is saved, but the list is still
                    // redrawn.
                    profile?.also {
                        it.paymentType = payment.paymentType
                        // Only the field that matches the chosen type keeps the id; for example,
                        // picking a card with id X gives pan = X and company = "", and any other
                        // type clears both.
                        it.pan = if (it.paymentType == "CARD") payment.paymentId else ""
                        it.company =
                            if (it.paymentType == "CORP_BALANCE") payment.paymentId else ""
                        presenter.updateProfile(it)
                    }
                    paymentAdapter.notifyDataSetChanged()
                }

                override fun onPaymentDelete(payment: PaymentType, position: Int) {
                    // The card is only deleted if the user confirms; cancelling just closes the
                    // dialog.
                    AlertDialog.Builder(this@PaymentActivity, R.style.MyCustomAlertDialogTheme)
                        .setTitle(getString(R.string.taxi_payment_removing_card_confirmation))
                        .setPositiveButton(getString(R.string.taxi_dialog_answer_confirm)) { dialog, _ ->
                            presenter.requestDeleteCard(payment.paymentId)
                            dialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.taxi_dialog_answer_cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }
            })
        findViewById<RecyclerView>(R.id.rv_payment).adapter = paymentAdapter
        findViewById<RecyclerView>(R.id.rv_payment).addItemDecoration(
            DividerItemDecorator(
                this,
                false, true,
                resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start),
                resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start),
                false
            )
        )
        findViewById<FrameLayout>(R.id.add_card).setOnClickListener {
            // Both an authorized profile and a connection are needed; otherwise the snackbar shows
            // the auth message for a guest and the connection message for a signed-in user.
            if (profile!!.authorized && NetworkState.isConnectedToInternet(this)) {
                AnalyticsHelper.pushEvent(this, "add_payment_info", null)
                presenter.addCard()
            } else {
                UiUtils.showSnackBar(
                    if (profile!!.authorized) getString(R.string.taxi_error_bad_connection) else getString(
                        R.string.taxi_error_auth_required
                    ), this
                )
            }
        }
        findViewById<View>(R.id.layout_bonus).setOnClickListener {
            // Strips everything but digits, minus and dot before parsing, so "12.50 som" becomes
            // 12.5 and the switch flips, while "0.00" parses to 0.0, which is at or below 1e-9 and
            // counts as no bonus.
            if (profile == null || profile!!.bonusValue.length == 0
                || profile!!.bonusValue.replace("[^\\d-.]".toRegex(), "").toDouble() <= 1e-9
            ) {
                return@setOnClickListener
            }
            findViewById<SwitchCompat>(R.id.sv_active).isChecked =
                !findViewById<SwitchCompat>(R.id.sv_active).isChecked
            presenter.setAllowBonusPayment(findViewById<SwitchCompat>(R.id.sv_active).isChecked)
        }
        // Swallows drag gestures so the switch cannot be slid directly
        findViewById<SwitchCompat>(R.id.sv_active).setOnTouchListener { view, motionEvent -> motionEvent.actionMasked == MotionEvent.ACTION_MOVE }
    }

    override fun onDestroy() {
        // Stops the polling loop and closes the binding dialog before the activity goes, so no
        // queued task or open window outlives it.
        checkBindingTask?.also { checkBindingHandler?.removeCallbacks(it) }
        cardBindingDialog?.also { if (it.isShowing) it.dismiss() }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Closes this screen at once when the stored text under "exit" is "1".
        if (preferencesHelper.getText("exit") == "1") finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showBonusData(value: Double) {
        // Visible only for an authorized profile that has a bonus string or a value above 1e-9.
        findViewById<View>(R.id.layout_bonus).setVisibility(
            profile != null && profile!!.authorized
                && (profile!!.bonusValue.toString().isNotEmpty() || value > 1e-9)
        )
        // A zero bonus forces the switch off; the label still shows the value, for example 25.0
        // gives "25.0 " plus the bonus currency string.
        if (value <= 1e-9) findViewById<SwitchCompat>(R.id.sv_active).isChecked = false
        val str: String = value.toString() + " " + resources.getString(R.string.taxi_currency_bonus)
        findViewById<TextView>(R.id.tv_value).text = str
    }

    override fun showPaymentList(paymentList: List<PaymentType>) {
        this.paymentList = paymentList
        // Expects initVars to have set the profile first.
        paymentAdapter.setItems(paymentList, profile!!)
        findViewById<View>(R.id.payment_divider).setVisibility(paymentList.isNotEmpty())
    }

    override fun showSnackBar(text: String) {
        UiUtils.showSnackBar(text, this)
    }

    override fun showState(screenState: ScreenState) {
        val isLoading = screenState is ScreenState.Loading
        findViewById<SwipeRefreshLayout>(R.id.content).setVisibility(!isLoading)
        // The refresh spinner is stopped on every state, even when the content stays visible.
        findViewById<SwipeRefreshLayout>(R.id.content).isRefreshing = false
        if (isLoading) {
            UiUtils.hideKeyboard(this, null)
            UiUtils.changeFullscreenDialogState(
                findViewById(R.id.fullscreen_dialog),
                "LOADING",
                null, null
            )
        } else if (screenState is ScreenState.Warning) {
            UiUtils.changeFullscreenDialogState(
                findViewById(R.id.fullscreen_dialog),
                "HIDDEN",
                null, null
            )
        } else if (screenState is ScreenState.Error) {
            val errorMessage = screenState.errorMessage
            UiUtils.changeFullscreenDialogState(
                findViewById(R.id.fullscreen_dialog),
                "HIDDEN",
                null, null
            )
            // On error both progress dialogs are closed so neither stays open after a failed
            // request.
            UiUtils.showSnackBar(errorMessage!!, this)
            cardBindingDialog?.also {
                if (it.isShowing) it.dismiss()
            }
            createCardDialog?.also {
                if (it.isShowing) it.dismiss()
            }
        } else {
            UiUtils.changeFullscreenDialogState(
                findViewById(R.id.fullscreen_dialog),
                "HIDDEN",
                null, null
            )

            // Action 0 reloads the card list and shows a success toast, action 1 shows an error
            // toast, and action 20 starts the binding poll; any other value only hides the
            // overlay.
            if (screenState.action != null) {
                if (screenState.action == 0) {
                    presenter.requestCardList()
                    Toast.makeText(
                        this, R.string.taxi_payment_adding_card_success,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (screenState.action == 1) {
                    Toast.makeText(
                        this, R.string.taxi_payment_adding_card_error,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (screenState.action == 20) {
                    enableBindCheckingProcess(true)
                    return
                }
            }
        }
    }

    override fun showWebScreen(orderId: String, url: String) {
        // Both the order id and the url must be non-empty to open the page; otherwise only an
        // error toast appears.
        if (orderId.isNotEmpty() && url.isNotEmpty()) {
            startActivityForResult(
                Intent(this, WebPageActivity::class.java)
                    .putExtra("title", getString(R.string.taxi_payment_adding_card))
                    .putExtra("url", url)
                    .putExtra("order_id", orderId),
                REQUEST_CARD_BINDING
            )
        } else {
            Toast.makeText(this, getString(R.string.taxi_error_adding_card), Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        /**
         * The request code used when the card web page is opened for a result.
         */
        const val REQUEST_CARD_BINDING = 1505
    }
}
