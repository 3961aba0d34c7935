/*
 * Shows the payment confirmation screen: a toolbar, the payload details marked showOnConsent, and
 * a row for the chosen payment method. The apply button opens PaymentPinFragment, and the PIN it
 * returns as a fragment result is passed to presenter.pay. onViewCreated fills the presenter's
 * amount, payment method and payload; assigning the payload runs PaymentPayloadProperty, which
 * draws the service row, so the view must already exist. Failures in pay come back through
 * reportError, which shows an error dialog whose callback finishes or pops back the host activity.
 */
package wallet.pay.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.analytics.finishOrPopBack
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.payment.remote.PaymentStateHolder
import app.payment.ui.DisplayElementAdapter
import app.jalrafen.presenter.PaymentPinFragment
import app.navigation.ArgumentProperty
import app.ui.dialog2.showErrorDialog
import app.ui.focus.BaseFragment
import app.ui.fragment.router.FragmentRouteHolder
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.RowItemView

class PayConfirmFragment :
    BaseFragment(R.layout.fragment_pay_confirm),
    PayConfirmView {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the presenter must first be read from one
     * thread; PresenterFactory resolves it once through the fragment's own ViewModelStore.
     */
    private val presenter: PayConfirmPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterFactory(this, null, null, FragmentStoreOwnerFactory(this), null)
    ).also {
        // The observer receives the Lazy itself and is registered when the fragment is
        // constructed, before the presenter has been created.
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    private val adapter: DisplayElementAdapter = DisplayElementAdapter()
    /**
     * The navigator is a FragmentRouteHolder for this fragment; the click handler and reportError
     * cast it back to reach the fragment.
     */
    private val navigationProvider: PayConfirmNavigator by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRouteHolder(this)
    }
    /**
     * The amount comes from the EXTRA_AMOUNT_TO_PAY argument with no default.
     */
    private val amountToPay: Amount by ArgumentProperty(
        AmountArgumentDelegate("EXTRA_AMOUNT_TO_PAY", null)
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar)
            .apply {
                // The title is moved from the Toolbar to the separate toolbarTitle view, and the
                // Toolbar's own title is cleared so the text is not drawn twice.
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                toolbar.setTitle(R.string.action_pay)
                toolbar.setNavigationOnClickListener {
                    this@PayConfirmFragment.popFragment()
                }
                val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
                toolbarTitle.text = toolbar.title
                toolbar.title = ""
            }
        view.findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = adapter
        // The PIN screen answers under PAYMENT_PIN_REQUEST_KEY; if PAYMENT_PIN_KEY holds no
        // string, pay is not called.
        setFragmentResultListener("PAYMENT_PIN_REQUEST_KEY") { _, args ->
            args.getString("PAYMENT_PIN_KEY")?.let {
                presenter.pay(it)
            }
        }
        // Tapping apply replaces this screen with the PIN screen; the result listener registered
        // above receives its answer.
        requireView()
            .findViewById<View>(R.id.applyButton)
            .setClickListener {
                (navigationProvider as FragmentRouteHolder).fragment.replaceScreen(
                    PaymentPinFragment()
                )
            }
        // Assigning paymentPayload below triggers PaymentPayloadProperty, which reads this
        // fragment's view, so this block must run after the view exists.
        presenter.apply {
            amount = amountToPay
            // With no stored method the presenter keeps Absent, and pay then sends nothing,
            // because it sends only a PaymentMethod.Item.
            paymentMethod = walletInteractor.getPaymentMethod()
                ?: PaymentMethod.Absent
            paymentPayload = (interactor.payloadLocalGateway as PaymentStateHolder)
                .payloadState.value
            // The list shows a one-time snapshot of detailsState's current value, keeping only
            // elements with showOnConsent set; later changes are not observed here.
            this.view?.let { view: PayConfirmView ->
                (view as PayConfirmFragment).adapter.submitItems(
                    (interactor.payloadLocalGateway as PaymentStateHolder)
                        .detailsState.value
                        .filter { element ->
                            element.showOnConsent
                        }
                )
            }
            // The payment method row gets the method's title, description and an icon chosen from
            // its info type.
            this.view?.let { view: PayConfirmView ->
                val fragment = view as PayConfirmFragment
                (fragment.view?.findViewById<View>(R.id.paymentMethodView) as RowItemView)
                    .setContent(
                        paymentMethod.getTitle(fragment.requireContext()),
                        paymentMethod.getDesc(fragment.requireContext()),
                        when (val info = paymentMethod.info) {
                            is PaymentMethodInfo.BankCard -> {
                                // icon by the card provider's declaration order
                                when (info.provider.ordinal) {
                                    // For example, provider ordinal 1 gives the mastercard icon
                                    // and ordinal 3 the disabled card icon; any ordinal above 3
                                    // throws.
                                    0 -> R.drawable.ic_bank_card_visa
                                    1 -> {
                                        R.drawable.ic_bank_card_mastercard
                                    }
                                    2 -> {
                                        R.drawable.ic_bank_card_elcart
                                    }
                                    3 -> {
                                        R.drawable.ic_bank_card_disabled
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            is PaymentMethodInfo.Balance -> {
                                R.drawable.ic_wallet
                            }
                            else -> {
                                // Any info that is neither a bank card nor the balance gets the
                                // placeholder card icon.
                                R.drawable.ic_placeholder_card
                            }
                        },
                        0
                    )
            }
        }
    }

    /**
     * Used by PayConfirmPresenter.pay when the request or the button lookup throws.
     */
    override fun reportError(error: Throwable) {
        showErrorDialog(error) {
            (navigationProvider as FragmentRouteHolder).fragment
                .requireActivity()
                .finishOrPopBack()
        }
    }

    companion object

}
