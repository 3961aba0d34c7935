/*
 * Shows the confirmation step of a transfer. It reads the amount, commission and payee details
 * from the fragment arguments, and hands the payee number, QR value and amount to a presenter that
 * Koin creates. The payee row and the payment method row are filled here, and the fee breakdown
 * goes into a list adapter. Tapping the button opens a PIN screen in the parent's child fragment
 * manager; the PIN comes back as a fragment result and starts the transfer. showFee, showLoading
 * and showPaymentMethod unwrap the view with !!, so they must only run while the view exists.
 */
package transfer.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import veldalin.nambaone.wallet.domain.bankcard.model.FeeTransfer
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import app.analytics.addScreen
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.payment.details.PaymentDetailsFactory
import app.payment.ui.DisplayElementAdapter
import app.jalrafen.presenter.PaymentPinFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import veldalin.wallet.nambaone.uikit.widget.RowItemView
import app.ui.util.ViewExtensionsKt.resolveThemeColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransferConfirmFragment :
    BaseFragment(R.layout.fragment_transfer_confirm), TransferConfirmContract {

    private val adapter = DisplayElementAdapter()
    /**
     * Each argument delegate throws ClassCastException, naming its key, when the stored value has
     * another type. Because this type is non-null, a missing EXTRA_AMOUNT also fails at the cast.
     */
    private val amount: Amount by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_AMOUNT")
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_AMOUNT has different class type")
        }
        value as Amount
    }
    private val commission: Amount by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_COMMISSION")
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_COMMISSION has different class type")
        }
        value as Amount
    }
    /**
     * Nullable, so an absent EXTRA_TRANSFER_PAYEE simply gives null, and the display falls back to
     * payeeQr.
     */
    private val payeeNumber: PhoneNumber? by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_TRANSFER_PAYEE")
        if (value != null && value !is PhoneNumber) {
            throw ClassCastException("Property for EXTRA_TRANSFER_PAYEE has different class type")
        }
        value as PhoneNumber?
    }
    private val payeeName: String by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_PAYEE_NAME")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_PAYEE_NAME has different class type")
        }
        value as String
    }
    private val payeeQr: String? by ArgumentProperty { thisRef, _ ->
        val value = thisRef.arguments?.get("EXTRA_PAYEE_QR")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_PAYEE_QR has different class type")
        }
        value as String?
    }
    /**
     * The parameter block runs lazily on first access, so the arguments must be set by then. The
     * lifecycle observer is registered with the lazy delegate while the fragment is being
     * constructed.
     */
    private val viewModel: TransferConfirmPresenter by viewModel<TransferConfirmPresenter> {
        parametersOf(payeeNumber, payeeQr, amount)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.transfer_confirm)
        toolbar.setNavigationOnClickListener { popFragment() }
        // The title is copied into the custom toolbarTitle TextView and then cleared on the
        // Toolbar, so it is not drawn twice.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text =
            actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        // обработка результата от экрана пин
        setFragmentResultListener("PAYMENT_PIN_REQUEST_KEY") { _, bundle ->
            val pinCode = bundle.getString("PAYMENT_PIN_KEY")
            // A result without PAYMENT_PIN_KEY is ignored; the PIN is passed to the transfer as
            // memo.
            pinCode?.let { viewModel.transfer(amount = amount, memo = pinCode) }
        }
        // Отображение экрана пин
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            // The PIN screen goes into the parent's child fragment manager with containerId 0. It
            // slides up on entry and slides down when popped.
            val fm = requireParentFragment().childFragmentManager
            addScreen(
                fragment = PaymentPinFragment(),
                containerId = 0,
                enterAnim = R.anim.slide_up,
                exitAnim = 0,
                popEnterAnim = 0,
                popExitAnim = R.anim.slide_down,
                fragmentManager = fm
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The subtitle is the phone value if present, else the QR string, else an empty string.
        requireView().findViewById<RowItemView>(R.id.contactView)
            .bind(payeeName, payeeNumber?.value ?: payeeQr.orEmpty(), R.drawable.ic_profile, resolveThemeColor(requireContext(), R.attr.colorIconOnPrimary))
        // This is called last, after the listeners and the adapter are set up, so loaded data has
        // somewhere to show.
        viewModel.load()
    }

    fun showFee(fee: FeeTransfer) {
        // The details list gets the payee label, fee.amount, fee.fee and fee.paymentAmount; the
        // commission argument is not used here.
        adapter.submitItems(
            PaymentDetailsFactory.buildDetails(
                requireContext(),
                (payeeNumber?.value ?: payeeQr).toString(),
                fee.amount,
                fee.fee,
                // No reward row for a transfer.
                Amount(-1L),
                fee.paymentAmount
            )
        )
    }


    /**
     * Throws if it is called while the fragment has no view.
     */
    fun showLoading(isLoading: Boolean) = view!!
        .findViewById<ProgressButton>(R.id.progressButton)
        .setLoading(isLoading)


    fun showPaymentMethod(method: PaymentMethod) {
        // The icon depends on the info type. For a bank card it also depends on the provider: for
        // example, VISA gives ic_bank_card_visa and NONE gives the disabled card. Any other info
        // type gets the placeholder.
        val icon = when (val info = method.info) {
            is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
            is PaymentMethodInfo.BankCard -> {
                // The when has no else branch, so adding a provider to EnumCardProvider requires a
                // new case here.
                when (info.provider) {
                    EnumCardProvider.NONE -> R.drawable.ic_bank_card_disabled
                    EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
                    EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
                    EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
                }
            }
            else -> R.drawable.ic_placeholder_card
        }
        // Title and description come from the method itself and are resolved with the current
        // context.
        view!!.findViewById<RowItemView>(R.id.paymentMethodView)
            .bind(method.getTitle(requireContext()), method.getDesc(requireContext()), icon)
    }

    companion object {

    }
}
