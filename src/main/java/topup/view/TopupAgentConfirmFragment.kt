/*
 * Shows the confirmation screen of a top-up. It reads the payee, amounts, fee and reward from the
 * fragment arguments and lists them in a RecyclerView through buildDetails. The apply button puts
 * PaymentPinFragment in place of the TopupComponent's fragment. The PIN returns as a fragment
 * result, and a non-null PIN triggers presenter.transfer with the payee and the payable amount.
 * The presenter is a Koin view model, tied to the fragment lifecycle by an observer registered at
 * construction and attached in onViewCreated.
 */
package topup.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import app.navigation.ArgumentProperty as ArgumentDelegate
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.payment.details.buildDetails
import app.payment.ui.DisplayElementAdapter
import app.jalrafen.presenter.PaymentPinFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.RowItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.wallet.di.lookupNavigator

class TopupAgentConfirmFragment(
        ) : BaseFragment(R.layout.fragment_topup_agent_confirm),
        TopupAgentConfirmView {

    /**
     * Kept as a Lazy so that the lifecycle observer in init can hold it before the presenter
     * exists.
     */
    private val presenterLazy: Lazy<TopupAgentConfirmPresenter> = viewModel()

    /**
     * The TopupComponent navigator registered above this fragment, looked up on first use.
     */
    private val routerLazy: Lazy<TopupComponent> =
            lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(TopupComponent::class.java) }

    init {
        // Added at construction, so the observer receives the fragment's lifecycle events from
        // creation on.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy,this))
    }

    private val presenter: TopupAgentConfirmPresenter by presenterLazy

    /**
     * Phone number of the payee.
     */
    val payee: PhoneNumber by ArgumentDelegate(PayeeNumberExtraDelegate(KEY_EXTRA_PAYEE, null))

    /**
     * Describes how much money should be transferred.
     */
    val amount: Amount by ArgumentDelegate(AmountExtraDelegate(KEY_EXTRA_AMOUNT, null))

    /**
     * Represents transfer fee amount.
     */
    val fee: Amount by ArgumentDelegate(ExtraFeeArgument(KEY_EXTRA_FEE, null))

    /**
     * Represents transfer reward amount.
     */
    val reward: Amount by ArgumentDelegate(ExtraRewardArgument(KEY_EXTRA_REWARD, null))

    /**
     * Represents the payable amount.
     */
    val paymentAmount: Amount by ArgumentDelegate(ExtraPaymentAmountArgument(KEY_EXTRA_PAYMENT_AMOUNT, null))

    /**
     * Created once per fragment instance and kept across view recreation. Rows are submitted again
     * on each onViewCreated.
     */
    private val adapter: DisplayElementAdapter = DisplayElementAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first, before the setup below that ends with presenter.load().
        presenter.attachView(this)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {

            // The title is set on the Toolbar so that it can be copied into the custom title view
            // below.
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.action_topup)
                setNavigationOnClickListener {
                    // Back navigation pops this fragment.
                    popFragment()
                }
            }
            // Shows the Toolbar's title in the toolbarTitle TextView, then blanks the Toolbar's
            // own title so it does not appear twice.
            findViewById<TextView>(R.id.toolbarTitle).text =
                    findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""

        }
        requireView().findViewById<RowItemView>(R.id.serviceView).apply {
            setContent(getString(R.string.action_topup_client_bill), getString(R.string.transfer_via_phone), R.drawable.ic_person_add, 0)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The PIN screen replaces the TopupComponent's fragment, not this one. The first click
        // resolves the navigator through routerLazy.
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            routerLazy.value.fragment.replaceScreen(PaymentPinFragment())
        }
        // Registered again on each view creation. A result bundle without PAYMENT_PIN_KEY is
        // ignored.
        setFragmentResultListener("PAYMENT_PIN_REQUEST_KEY") { key, bundle ->
            val result = bundle.getString("PAYMENT_PIN_KEY")
            if (result != null) {
                val _payee = payee
                // The transfer is sent with paymentAmount, not amount.
                val _amount = paymentAmount
                presenter.transfer(payee = _payee, paymentPin = result, amount = _amount)
            }
        }

        // Each property read here goes through its argument delegate. The payee and amount
        // delegates throw ClassCastException when the argument holds another type.
        val display = buildDetails(
                context = requireContext(),
                payeeNumber = payee.value,
                totalAmount = amount,
                paymentAmount = paymentAmount,
                fee = fee,
                reward = reward
        )

        adapter.submitItems(display)
        // Loading starts only after the list, buttons and result listener are set up.
        presenter.load()
    }

    /**
     * Bank cards get a provider icon for VISA, MASTER_CARD or ELCART and a disabled-card icon for
     * any other provider. A balance gets a wallet icon, and any other info gets a placeholder.
     */
    fun showPaymentMethod(item: PaymentMethod) {
        requireView().findViewById<RowItemView>(R.id.paymentMethodView).apply {
            setContent(
                    title = item.getTitle(requireContext()),
                    subtitle = item.getDesc(requireContext()),
                    icon = when (val info = item.info) {
                        is PaymentMethodInfo.BankCard ->
                            when (info.provider) {
                                EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
                                EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
                                EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
                                else -> R.drawable.ic_bank_card_disabled
                            }
                        is PaymentMethodInfo.Balance -> R.drawable.ic_wallet

                        else -> R.drawable.ic_placeholder_card
                    },
                    0
            )
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (isLoading)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Keys that the argument delegates above look up in the fragment arguments.
     */
    companion object {

        /**
         * Unique identifier for payee number extra.
         */
        const val KEY_EXTRA_PAYEE = "EXTRA_PAYEE_NUMBER"

        /**
         * Unique identifier for amount extra.
         */
        const val KEY_EXTRA_AMOUNT = "EXTRA_AMOUNT"

        /**
         * Unique identifier for transfer fee extra.
         */
        const val KEY_EXTRA_FEE = "EXTRA_FEE"

        /**
         * Unique identifier for transfer reward amount extra.
         */
        const val KEY_EXTRA_REWARD = "EXTRA_REWARD"

        /**
         * Unique identifier for transfer payable amount extra.
         */
        const val KEY_EXTRA_PAYMENT_AMOUNT = "EXTRA_PAYMENT_AMOUNT"
    }
}
