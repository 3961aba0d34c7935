/*
 * Shows a bottom sheet where the user picks a payment method, adds a card or deletes one, acting
 * as the Moxy view for PaymentPresenter. setupDialog builds the views and progress dialogs.
 * initVars then supplies the profile and list, and showPaymentList, isContainCardPayment and
 * showState refresh the screen. User taps go back to the presenter through updateProfile, addCard,
 * requestDeleteCard and editCardMode. showWebScreen opens a web page for card binding, and the
 * order id it returns goes to checkCardBinding. Action 20 starts polling requestCardList on the
 * main looper until enableBindCheckingProcess(false) or onDestroyView stops it.
 */
package kg.nambaway.client.ui.payment

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import kg.nambaway.client.R
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.other.web_page.WebPageActivity
import kg.nambaway.client.ui.payment.list.PaymentAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.NetworkState
import kg.nambaway.client.util.runnable
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

/**
 * When built with only the listener, editMode and isOnlyCash stay false, so the add-card row is
 * shown and editing starts off.
 */
class PaymentDialog(val listener: OnPaymentUpdatedListener) : MvpBottomSheetDialogFragment(), PaymentView {
    interface OnPaymentUpdatedListener {
        fun onPaymentUpdated()
    }

    /**
     * Inflated in setupDialog, and every later view lookup goes through it, so the view methods
     * must not run before setupDialog.
     */
    private lateinit var root: View
    /**
     * Set only in initVars, and the add-card click and showPaymentList both read it.
     */
    private lateinit var profile: Profile
    /**
     * Mirrors what the adapter shows; when isOnlyCash is set it holds a single CASH entry instead
     * of the presenter's list.
     */
    private var paymentList: List<PaymentType> = emptyList()
    private lateinit var paymentAdapter: PaymentAdapter
    private lateinit var createCardDialog: ProgressDialog
    private lateinit var cardBindingDialog: ProgressDialog

    /**
     * The handler and task outlive each enable call, so a running poll can be removed before a new
     * one is posted or when the view is destroyed.
     */
    private var checkBindingHandler: Handler? = null
    private var checkBindingTask: Runnable? = null
    private lateinit var loadingDialog: ProgressDialog
    val presenter by moxyPresenter {
        get<PaymentPresenter>()
    }

    private var editMode: Boolean = false
    private var isOnlyCash: Boolean = false

    /**
     * isAllowAddCard becomes the starting editMode.
     */
    constructor(
        isAllowAddCard: Boolean,
        isOnlyCash: Boolean,
        listener: OnPaymentUpdatedListener
    ) : this(listener) {
        this.editMode = isAllowAddCard
        this.isOnlyCash = isOnlyCash
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Reacts only on ACTION_UP so one back press dismisses once, and returns true to consume
        // it; dismiss() does not pass through onCancel, so the listener is not told here.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }
        dialog.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.payment_dialog_bg, null))
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(requireContext(), R.layout.dialog_payment, null)
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        val frameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // Lets the sheet height follow its content instead of a fixed peek height.
        frameLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        root.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            root.findViewById<TextView>(R.id.tv_edit).startAnimation(fadeIn)
            fadeIn.duration = 400
            fadeIn.fillAfter = true
            // Flips the mode first and then tells the presenter, so the label below always matches
            // the mode just sent: Save while editing, Edit otherwise.
            editMode = !editMode
            presenter.editCardMode(editMode)
            root.findViewById<TextView>(R.id.tv_edit).text = getString(if (editMode) {
                R.string.taxi_button_save
            } else {
                R.string.taxi_button_edit
            })
        }

        if (!isOnlyCash) {
            root.findViewById<FrameLayout>(R.id.add_card).setOnClickListener {
                // Authorization is checked first, so an unauthorized user who is also offline sees
                // the auth message, not the connection one.
                if (!profile.authorized || !NetworkState.isConnectedToInternet(requireActivity())) {
                    val errorText = if (!profile.authorized) {
                        getString(R.string.taxi_error_auth_required)
                    } else {
                        getString(R.string.taxi_error_bad_connection)
                    }
                    showSnackBar(errorText)

                } else {
                    // The analytics event is sent only when the card flow actually starts.
                    AnalyticsHelper.pushEvent(
                        requireActivity(),
                        "add_payment_info",
                        null
                    )
                    presenter.addCard()
                }
            }
        } else {
            // In cash-only mode the add-card row is hidden and gets no click handler.
            root.findViewById<FrameLayout>(R.id.add_card).hide()
        }

        // loadingDialog follows the Loading state, and cardBindingDialog stays up while a binding
        // is polled.
        createCardDialog = ProgressDialog(requireActivity())
        createCardDialog.setMessage(getString(R.string.taxi_loading))
        cardBindingDialog = ProgressDialog(requireActivity())
        cardBindingDialog.setMessage(getString(R.string.taxi_payment_request_link_card))
        loadingDialog = ProgressDialog(requireActivity())
        loadingDialog.setMessage(getString(R.string.taxi_loading))

        // Notifies the listener before closing, so the caller reads the profile as just updated by
        // the selection.
        root.findViewById<Button>(R.id.btn_choose).setOnClickListener {
            listener.onPaymentUpdated()
            dialog.dismiss()
        }
    }

    override fun enableBindCheckingProcess(enabled: Boolean) {
        if (enabled) {
            cardBindingDialog.show()
            // Removes any earlier task first, so repeated enable calls do not leave two polling
            // loops running.
            checkBindingTask?.let { checkBindingHandler?.removeCallbacks(it) }
            // Polls the card list every 5 seconds until the binding check is stopped
            checkBindingTask = runnable {
                presenter.requestCardList()
                checkBindingHandler?.postDelayed(this, 5000)
            }
            // The first run is posted at once on the main looper, so the list is requested right
            // away and the follow-up delays chain from there.
            checkBindingHandler = Handler(Looper.getMainLooper()).also { it.post(checkBindingTask!!) }
        } else {
            checkBindingTask?.let { checkBindingHandler?.removeCallbacks(it) }
            // The toast shows only if a binding dialog was actually up, so disabling with no
            // active check is silent.
            if (cardBindingDialog.isShowing) {
                cardBindingDialog.dismiss()
                Toast.makeText(
                    requireActivity(),
                    R.string.taxi_payment_adding_card_request_sent,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun initVars(profile: Profile, paymentList: List<PaymentType>) {
        this.profile = profile
        this.paymentList = paymentList
        this.paymentAdapter = PaymentAdapter(
            requireActivity(),
            paymentList, profile, "SOURCE_SHOP", object : PaymentAdapter.PaymentSelectedListener {
                override fun onPaymentSelected(payment: PaymentType, position: Int) {
                    // Mutates the shared profile: pan holds the id only for CARD and company only
                    // for CORP_BALANCE, so picking CASH clears both; then the presenter saves it
                    // and the adapter redraws the selection.
                    profile.paymentType = payment.paymentType

                    profile.pan = if (profile.paymentType == "CARD") payment.paymentId else ""
                    profile.company = if (profile.paymentType == "CORP_BALANCE") payment.paymentId else ""

                    presenter.updateProfile(profile)
                    paymentAdapter.notifyDataSetChanged()
                }

                // The delete request is sent only from the confirm button; cancel just closes the
                // alert.
                override fun onPaymentDelete(payment: PaymentType, position: Int) {
                    AlertDialog.Builder(requireActivity(), R.style.MyCustomAlertDialogTheme)
                        .setTitle(getString(R.string.taxi_payment_removing_card_confirmation))
                        .setPositiveButton(
                            getString(R.string.taxi_dialog_answer_confirm)
                        ) { dialog, _ ->
                            presenter.requestDeleteCard(payment.paymentId)
                            dialog.dismiss()
                        }
                        .setNegativeButton(
                            getString(R.string.taxi_dialog_answer_cancel)
                        ) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            }
        )

        root.findViewById<RecyclerView>(R.id.rv_payment)
            .addItemDecoration(
                DividerItemDecorator(
                    requireActivity(),
                    false,
                    true,
                    0,
                    0,
                    false
                )
            )
        root.findViewById<RecyclerView>(R.id.rv_payment).adapter = paymentAdapter
        // Routing through showPaymentList applies the cash-only replacement and the add-card
        // margin right after the adapter is built.
        showPaymentList(paymentList)
    }

    /**
     * Bonus data has no place in this sheet and is ignored.
     */
    override fun showBonusData(value: Double) = Unit
    override fun isContainCardPayment(contain: Boolean) {
        // INVISIBLE keeps the label's space, so the header layout does not shift when cards appear
        // or vanish.
        root.findViewById<TextView>(R.id.tv_edit).visibility = if (contain) View.VISIBLE else View.INVISIBLE
    }

    override fun showPaymentList(paymentList: List<PaymentType>) {
        if (isOnlyCash) {
            // Any list from the presenter is replaced by one CASH entry, both in the field and in
            // the adapter.
            this.paymentList = listOf(PaymentType("CASH", "CASH"))
            paymentAdapter.setItems(listOf(PaymentType("CASH", "CASH")), profile)
        } else {
            this.paymentList = paymentList
            paymentAdapter.setItems(paymentList, profile)

            val addCard = root.findViewById<FrameLayout>(R.id.add_card)
            val params = addCard.layoutParams as ViewGroup.MarginLayoutParams

            // The top margin separates the add-card row from rows above it; with an empty list the
            // row sits flush.
            if (paymentList.isEmpty()) {
                params.setMargins(0, 0, 0, 0)
            } else {
                params.setMargins(0, resources.getDimensionPixelSize(R.dimen.divider_big), 0, 0)
            }

            // Reassigning the params makes the view lay out again with the new margin.
            addCard.layoutParams = params
        }

    }

    override fun showSnackBar(text: String) {
        UiUtils.showSnackBar(text, requireActivity())
    }

    override fun showState(screenState: ScreenState) {
        when {
            // Hides the keyboard before the blocking progress dialog appears.
            screenState is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
                loadingDialog.show()

            }
            screenState is ScreenState.Warning -> loadingDialog.dismiss()
            screenState is ScreenState.Error -> {
                loadingDialog.dismiss()
                // errorMessage is force-unwrapped, so an Error state without a message throws.
                showSnackBar(screenState.errorMessage!!)
            }
            else -> {
                loadingDialog.dismiss()
                when {
                    // Action 0 reloads the card list so the new card appears, then shows the
                    // success toast.
                    screenState.action == 0 -> {
                        presenter.requestCardList()
                        Toast.makeText(
                            requireActivity(),
                            R.string.taxi_payment_adding_card_success,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    screenState.action == 1 -> {
                        Toast.makeText(
                            requireActivity(),
                            R.string.taxi_payment_adding_card_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Action 20 starts the repeating card-list check shown by cardBindingDialog.
                    screenState.action == 20 -> {
                        enableBindCheckingProcess(true)
                    }
                }
            }
        }

    }

    override fun showWebScreen(orderId: String, url: String) {
        // Both the order id and the url must be non-empty; otherwise only an error toast is shown.
        if (orderId.isNotEmpty() && url.isNotEmpty()) {
            startActivityForResult(
                Intent(requireActivity(), WebPageActivity::class.java)
                    .putExtra("title", getString(R.string.taxi_payment_adding_card))
                    .putExtra("url", url)
                    .putExtra("order_id", orderId),
                PaymentActivity.REQUEST_CARD_BINDING
            )
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.taxi_error_adding_card),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Neither requestCode nor resultCode is checked; any result that carries an order_id extra
     * starts the binding check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getStringExtra("order_id")?.let {
            presenter.checkCardBinding(it)
        }
    }

    /**
     * Cancelling, for example by a tap outside, reports to the listener like the choose button.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.onPaymentUpdated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops polling so the handler no longer calls the presenter once the views are gone, and
        // closes the progress dialog if it is still showing.
        checkBindingTask?.let { checkBindingHandler?.removeCallbacks(it) }
        if (cardBindingDialog.isShowing) cardBindingDialog.dismiss()
    }

}
