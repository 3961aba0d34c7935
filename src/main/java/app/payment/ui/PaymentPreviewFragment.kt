/*
 * Payment preview screen that shows a loaded payment, a chosen payment method, an editable amount
 * and an apply button, all driven by a presenter built from the payload link argument.
 * onViewCreated sets up the toolbar and listeners, then starts loadPayment. The presenter reports
 * back through the PaymentPreviewView callbacks: loading, errors, the chosen method and attach
 * dialogs. The apply button either warns that the method cannot cover the amount, or stores the
 * method and replaces the screen with PayConfirmFragment. Navigation goes through a router that is
 * looked up lazily and used only on the main thread.
 */
package app.payment.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.ui.focus.BaseFragment
import app.navigation.ArgumentProperty
import app.ui.dialog2.showErrorDialog
import app.analytics.finishOrPopBack
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import wallet.pay.confirm.PayConfirmFragment
import app.payment.selectmethod.SelectPaymentMethodDialog
import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import e0.b.a.g0.i.q0.identify.IdentifyInProcessDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_pay_preview.*
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class PaymentPreviewFragment : BaseFragment(R.layout.fragment_pay_preview),
                               PaymentPreviewView {

    companion object {

        /**
         * This key must match the literal read by PayloadLinkDelegate, or the argument will not be
         * found.
         */
        private const val EXTRA_PAYLOAD_LINK = "EXTRA_PAYLOAD_LINK"

        fun newInstance(payloadLink: String) =
                PaymentPreviewFragment().withArguments(EXTRA_PAYLOAD_LINK to payloadLink)
    }

    private val payloadLink: String by ArgumentProperty(PayloadLinkDelegate())
    val adapter = DisplayElementAdapter()

    /**
     * The also block runs while the fragment is constructed and passes the lazy delegate, not a
     * resolved presenter, to the observer; parametersOf reads the payload link only when the
     * presenter is first resolved.
     */
    val presenter: PaymentPreviewPresenter by viewModel<PaymentPreviewPresenter> { parametersOf(payloadLink) }
            .also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * This is not synchronized, so it is only touched on the main thread. The router is the one
     * registered above this fragment (by PayFragment).
     */
    val router: PaymentPreviewRouter by lazy(LazyThreadSafetyMode.NONE) {
        lookupNavigator(PaymentPreviewRouter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter

        // The toolbar title is set, copied into the separate toolbarTitle view, and then cleared
        // so it is shown only once; clearing it before the copy would leave toolbarTitle empty.
        with(actionBar) {

            findViewById<Toolbar>(R.id.toolbar).run {
                setTitle(R.string.action_pay)
                setNavigationOnClickListener { popFragment() }
            }

            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        applyButton.setClickListener {

            val presenter = presenter

            val method = presenter.selectedMethod
            if (method is PaymentMethod.Item) {

                // An editable amount uses what the user typed; a fixed one uses the payment's own
                // amount, so for a fixed 500 any typed value is ignored when checking and
                // confirming.
                val amountForPayment =
                        if (presenter.paymentDetails.amountCanBeChanged()) presenter.amount
                        else presenter.paymentDetails.paymentAmount

                // This dialog appears only while the presenter's view is this fragment type.
                if (!method.isPaymentAvailable(amountForPayment)) {

                    (presenter.view as PaymentPreviewFragment?)?.let { fragment ->
                        AlertDialog.Builder(fragment.requireContext())
                                .setTitle(R.string.wallet_not_enough_amount)
                                .setMessage(R.string.error_transfer_source_limit_exceded)
                                .setNegativeButton(R.string.action_select, ReloadDialogClickListener(fragment))
                                .show()
                    }
                } else {

                    // The method is stored and the choice tracked before navigating, and the
                    // confirm screen gets the same amount that passed the check.
                    presenter.walletInteractor.setPaymentMethod(method)
                    presenter.analyticsInteractor.analytics.trackEvent("payment_type_choise", arrayOf("payment_type" to method.type.name))

                    (presenter.view as PaymentPreviewFragment?)?.let { fragment ->
                        fragment.router.fragment
                                .replaceScreen(PayConfirmFragment().withArguments("EXTRA_AMOUNT_TO_PAY" to amountForPayment))
                    }
                }
            } else if (method is PaymentMethod.Absent) {
                // With no method attached, the presenter is asked to offer attach options; any
                // other method type makes the button do nothing.
                presenter.launch { presenter.showAttachOptions() }
            }
        }

        // showPaymentMethod later sets another click listener on this view through
        // setOnClickListener.
        paymentMethodView.setClickListener { presenter.showMethodPicker() }

        // Every amount change is stored, but a reload happens only while an Item method is
        // selected.
        editText.addOnAmountChangedListener {
            presenter.amount = it
            val methodId = (presenter.selectedMethod as? PaymentMethod.Item)?.id
            if (methodId != null) {
                presenter.reload(methodId, presenter.amount, presenter.payloadLink)
            }
        }

        // Loading starts only after all listeners are in place.
        presenter.launch { presenter.loadPayment() }
    }

    fun showPaymentMethod(paymentMethod: PaymentMethod) {
        // The icon comes from the info type: Balance gets the wallet icon, BankCard is chosen by
        // provider (ELCART gets the Elcart card icon), and any other info gets the placeholder.
        paymentMethodView
                .setContent(paymentMethod.getTitle(requireContext()),
                            paymentMethod.getDesc(requireContext()),
                            when (val info = paymentMethod.info) {
                                is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                                is PaymentMethodInfo.BankCard -> when (info.provider) {
                                    // This when is used as a value, so a new provider value needs
                                    // its own branch here.
                                    EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
                                    EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
                                    EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
                                    EnumCardProvider.NONE -> R.drawable.ic_bank_card_disabled
                                }
                                else -> R.drawable.ic_placeholder_card
                            })

        applyButton.setButtonText(paymentMethod.getButtonTitle(requireContext()))

        // This listener is installed again each time a method is shown.
        paymentMethodView.setOnClickListener(ReloadClickListener(this))
    }

    override fun reportError(throwable: Throwable) {

        Timber.tag("____").d(throwable)

        // Closing the error dialog finishes or pops back the activity that holds the router's
        // fragment.
        showErrorDialog(throwable) {
            router.fragment.requireActivity().finishOrPopBack()
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The progress bar and the content are toggled in opposite directions, so only one of them
        // is visible at a time.
        fullScreenProgressBar.isVisible = isLoading
        nestedScrollView.isVisible = !isLoading
    }

    override fun showAttachDialog(identificationInProcess: Boolean) {

        // The child manager ties these dialogs to this fragment, and each class name is used as
        // its tag for the lookup before showing.
        val manager = childFragmentManager

        // A dialog already shown under the same tag is dismissed before the new one is shown
        if (identificationInProcess) {
            (manager.findFragmentByTag(IdentifyInProcessDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
            // While identification is in progress, the only action offered opens the details
            // screen.
            IdentifyInProcessDialog { router.openDetailsScreen() }
                    .show(manager, IdentifyInProcessDialog::class.java.name)
        } else {
            (manager.findFragmentByTag(SelectPaymentMethodDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
            // The first callback opens the details screen; the second replaces the feature with
            // the advanced-level identity flow.
            SelectPaymentMethodDialog({ router.openDetailsScreen() }, {
                router.fragment.requireActivity()
                        .replaceFeature(IdentityFragment.newInstance(AdvancedLevel))
            }).show(manager, SelectPaymentMethodDialog::class.java.name)
        }

    }
}
