/*
 * Shows a transfer form for one payee. The payee's phone, name, QR text and starting amount arrive
 * as fragment arguments and fill the contact row and the amount field, and amount edits go to the
 * presenter. The presenter's load runs in the presenter's coroutine scope, and the presenter calls
 * back into setSelectedMethods and showLoading. Pressing the progress button saves the chosen
 * method and opens TransferConfirmFragment through the router. That step needs the presenter to
 * already hold an amount.
 */
package app.spp.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.fragment.hosts.dialog.DialogFragmentHost as DialogLauncher
import app.navigation.ArgumentProperty
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountWatcher
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker
import veldalin.wallet.nambaone.uikit.widget.ProfileSettingsRowTextView
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import transfer.confirm.TransferConfirmFragment

class TransferFragment : BaseFragment(R.layout.fragment_transfer), PaymentPreviewHost {

    /**
     * viewModel() returns a lazy delegate, and also runs on that delegate. So the lifecycle
     * observer is added when the fragment is constructed, and it receives the lazy holder rather
     * than a created presenter.
     */
    val presenter: TransferPresenter by viewModel<TransferPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * The navigator registered above this fragment, looked up on first use; NONE means no locking, so it must
     * only be read on the main thread.
     */
    val router: TransferConfirmView by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(TransferConfirmView::class.java) }

    /**
     * The number and QR arguments are read with a safe call and stay null when absent. The name
     * uses requireArguments, so a fragment without arguments throws, and a missing name becomes an
     * empty string.
     */
    private val payeeNumber: PhoneNumber? by ArgumentProperty { it.arguments?.get(EXTRA_PAYEE_NUMBER) as PhoneNumber? }
    private val payeeName: String by ArgumentProperty { (it.requireArguments().get(EXTRA_PAYEE_NAME) as String?).orEmpty() }
    private val payeeQr: String? by ArgumentProperty { it.arguments?.get(EXTRA_PAYEE_QR) as String? }
    /**
     * The cast to a non-null Amount throws if this argument is missing, so callers must pass one.
     */
    private val amount: Amount by ArgumentProperty { it.requireArguments().get(EXTRA_PAYEE_AMOUNT) as Amount }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.action_transfer)
        toolbar.setNavigationOnClickListener { popFragment() }

        // Copies the title set above into the custom toolbarTitle view and blanks the Toolbar's
        // own title, so the text shows once. This must come after that title assignment.
        actionBar.findViewById<Toolbar>(R.id.toolbar).getTitle()
            .let {
                actionBar.findViewById<TextView>(R.id.toolbarTitle).text = it
                actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
            }

        // The bottom line is filled only when a number with a non-null value was passed. The top
        // line always gets the name, which may be empty.
        payeeNumber?.value?.let {
            requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
                .setBottomText(it)
        }
        requireView().findViewById<ProfileSettingsRowTextView>(R.id.contactLayout)
            .setTopText(payeeName)

        // The field is prefilled before either listener below is attached, so neither listener
        // sees this initial text.
        requireView().findViewById<VeldalinTextField>(R.id.amountEditText)
            .setText(amount.format().decorate())

        requireView().findViewById<VeldalinTextField>(R.id.amountEditText).doOnAmountChanged { amount ->
            presenter.onAmountChanged(amount)
        }

        // A second path to onAmountChanged, alongside the field callback above, driven by the
        // inner EditText.
        AmountWatcher.installOn(requireView().findViewById<VeldalinTextField>(R.id.amountEditText).editText) { amount ->
            presenter.onAmountChanged(amount)
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            val transferPresenter = presenter
            val method = transferPresenter.selectedMethod
            // Only a concrete Item is saved as last used; any other kind of selection is not
            // saved.
            if (method is PaymentMethod.Item) {
                transferPresenter.paymentMethods.saveLastUsed(method)
            }
            // With no attached view, the click does nothing, including no navigation.
            val host = transferPresenter.view
            if (host != null) {
                // This throws if the presenter has no amount yet. The view is then cast to
                // TransferFragment.
                val transferAmount = transferPresenter.amount!!
                val fragment = host as TransferFragment
                // The commission passed on is always zero here.
                val commission = Amount.ZERO
                val confirmFragment = TransferConfirmFragment()
                confirmFragment.withArguments(
                    "EXTRA_AMOUNT" to transferAmount,
                    "EXTRA_COMMISSION" to commission,
                    "EXTRA_PAYEE_NAME" to fragment.payeeName,
                    "EXTRA_TRANSFER_PAYEE" to fragment.payeeNumber,
                    "EXTRA_PAYEE_QR" to fragment.payeeQr
                )
                (fragment.router as DialogLauncher).fragment.replaceScreen(confirmFragment)
            }
        }
        // This runs on every view creation, so the load repeats when the view is recreated.
        presenter.launch { presenter.load() }
    }

    /**
     * Renders the method's title, description and icon. For example, a BankCard with the ELCART
     * provider gets the Elcart icon, NONE gets the disabled-card icon, Balance gets the wallet
     * icon, and any other info gets the placeholder. The click listener is set again on each call.
     */
    override fun setSelectedMethods(item: PaymentMethod) {
        requireView().findViewById<PaymentMethodPicker>(R.id.paymentMethodView).setContent(
            item.getTitle(requireContext()),
            item.getDesc(requireContext()),
            when (val info = item.info) {
                is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                is PaymentMethodInfo.BankCard -> when (info.provider) {
                    EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
                    EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
                    EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
                    EnumCardProvider.NONE -> R.drawable.ic_bank_card_disabled
                }
                else -> R.drawable.ic_placeholder_card
            }
        )
        requireView().findViewById<PaymentMethodPicker>(R.id.paymentMethodView)
            .setOnClickListener(PaymentMethodClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaches the insets listener to the parent before the default inflation; this is skipped
        // when there is no container.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showLoading(isLoading: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        requireView().findViewById<View>(R.id.fullScreenProgressBar)
            .visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_PAYEE_NUMBER = "EXTRA_PAYEE_NUMBER"
        private const val EXTRA_PAYEE_NAME = "EXTRA_PAYEE_NAME"
        private const val EXTRA_PAYEE_QR = "EXTRA_PAYEE_QR"
        private const val EXTRA_PAYEE_AMOUNT = "EXTRA_PAYEE_AMOUNT"

        /**
         * Builds the fragment with its arguments. The number and QR default to null, and a null
         * name is read back later as an empty string.
         */
        operator fun invoke(
            number: PhoneNumber? = null,
            name: String?,
            qr: String? = null,
            amount: Amount
        ): TransferFragment = TransferFragment().withArguments(
            EXTRA_PAYEE_NUMBER to number,
            EXTRA_PAYEE_NAME to name,
            EXTRA_PAYEE_QR to qr,
            EXTRA_PAYEE_AMOUNT to amount
        )
    }
}
