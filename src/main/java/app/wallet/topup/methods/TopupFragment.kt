/*
 * Drives the top-up screen, which shows preset amounts, a card/other tab switch, a grid of other
 * top-up types and the chosen payment method, all bound to a TopupViewModel obtained through Koin.
 * User input flows into the view model's selectedAmount and selectedPaymentMethod and triggers
 * loadFee. The apply button opens a PIN screen, and a PIN returned as a fragment result launches a
 * deposit through bankCardInteractor, with a full-screen progress bar shown meanwhile. The view
 * model reaches back into this fragment through its view property, cast to TopupFragment, so
 * attachView is called before the callbacks are wired.
 */
package app.wallet.topup.methods

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.router.wallet.TopupRouterImpl
import app.ui.focus.BaseFragment
import app.analytics.fragmentDpToPx
import app.analytics.hideKeyboard
import app.analytics.popFragment as navigateBack
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.jalrafen.presenter.PaymentPinFragment
import wallet.topup.info.TopupInfoFragment
import app.wallet.core.decoration.addLinearSpacing as addSpacing
import app.ui.picker.GridInsetDecoration
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PaymentMethodPicker
import veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup
import app.fragment.hosts.dialog.CardTopupScreenHost
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopupFragment : BaseFragment(R.layout.fragment_topup), TopupView {

    /**
     * Routes through the fragment of the navigator registered above this one, on first use; no locking, because it is only read from UI callbacks.
     */
    private val routerLazy: Lazy<TopupRouter> = lazy(LazyThreadSafetyMode.NONE) {
        TopupRouterImpl(lookupNavigator(CardTopupScreenHost::class.java).fragment)
    }

    /**
     * The observer is added when the fragment is constructed, before the Lazy is ever read, so
     * FragmentLifecycleObserver sees the fragment's lifecycle from its start.
     */
    private val viewModelLazy: Lazy<TopupViewModel> = viewModel<TopupViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * Clicking a preset amount only writes its formatted text into the amount field and does not
     * touch the view model directly.
     */
    val amountAdapter = AmountAdapter {
        requireView().findViewById<VeldalinTextField>(R.id.editText).setText(it.format().toString())
    }

    /**
     * Selecting a top-up type records it in topupTypeSelection, then replaces the current screen
     * with TopupInfoFragment for that type without adding the transition to the back stack.
     */
    val topupTypeAdapter = TopupTypeAdapter { type ->
        viewModel.apply {
            topupTypeSelection.select(type)
            // Navigation happens only while a view is attached to the view model; with none, the
            // selection is still recorded.
            view?.let { topupView ->
                val router = (topupView as TopupFragment).router as TopupRouterImpl
                router.navigator.replaceScreen(
                    TopupInfoFragment.create(
                        type
                    ),
                    addToBackStack = false
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached first so that the callbacks below, which reach this fragment through
        // viewModel.view, find it set.
        viewModel.attachView(this)

        // The title is set on the inner Toolbar, copied into the separate toolbarTitle TextView,
        // and then cleared on the Toolbar so it is not shown twice.
        view.findViewById<VeldalinToolbar>(R.id.actionBar).let { veldalinToolbar ->
            veldalinToolbar.findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.action_topup)
                setNavigationOnClickListener {
                    this@TopupFragment.navigateBack()
                }
            }.let {
                veldalinToolbar.findViewById<TextView>(R.id.toolbarTitle).text = it.title
                it.title = ""
            }
        }

        // Tab ids are string resources: the selected id makes either the card deposit section or
        // the other-options section visible and hides the other one, and the keyboard is dismissed
        // on every switch.
        view.findViewById<TabsRadioGroup>(R.id.tabsRadioGroup).apply {
            setOnTabChanged {
                requireActivity().hideKeyboard()
                requireView().findViewById<View>(R.id.depositCardView).visibility =
                    if (it == R.string.topup_via_card) View.VISIBLE else View.GONE
                requireView().findViewById<View>(R.id.depositOtherOptionView).visibility =
                    if (it == R.string.topup_type_other) View.VISIBLE else View.GONE
            }
            switchAnimationDuration = 150
            setTabs(intArrayOf(R.string.topup_via_card, R.string.topup_type_other), R.string.topup_via_card)
        }


        // The preset amounts list gets 16 dp spacing, converted to pixels with fragmentDpToPx.
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            addSpacing(spacing = fragmentDpToPx(16))
            adapter = amountAdapter
        }
        view.findViewById<RecyclerView>(R.id.depositOtherRecyclerView).apply {
            adapter = topupTypeAdapter
            addItemDecoration(GridInsetDecoration(8, 8))
        }

        // Every amount entered in the field becomes selectedAmount and immediately triggers a fee
        // reload for that amount.
        view.findViewById<VeldalinTextField>(R.id.editText).addOnAmountChangedListener { amount ->
            viewModel.apply {
                selectedAmount = amount
                loadFee(selectedAmount)
            }
        }

        // Receives the PIN result under this request key; a payload without PAYMENT_PIN_KEY is
        // ignored.
        setFragmentResultListener(
            "PAYMENT_PIN_REQUEST_KEY"
        ) { _, payload ->
            payload.getString("PAYMENT_PIN_KEY")?.let { pin ->
                viewModel.apply {
                    // Runs in the view model's coroutine scope; any Throwable from the deposit
                    // goes to reportError, and the finally block hides the progress bar on every
                    // exit path.
                    launch {
                        try {
                            (viewModel.view as TopupFragment?)?.showLoading(true)
                            // The deposit needs a concrete PaymentMethod.Item. With no item
                            // selected, the coroutine returns early, after loading was already
                            // shown, so only the finally block's hide runs.
                            val paymentMethodId = (selectedPaymentMethod as? PaymentMethod.Item)?.id
                                ?: return@launch
                            bankCardInteractor.deposit(
                                paymentMethodId,
                                selectedAmount,
                                pin
                            )
                        } catch (t: Throwable) {
                            (viewModel.view as BaseFragment?)?.reportError(t)
                        } finally {
                            (viewModel.view as TopupFragment?)?.showLoading(false)
                        }
                    }
                }
            } }

        // Apply only opens the PIN screen; the deposit itself starts from the fragment result
        // handled above.
        view.findViewById<View>(R.id.applyButton).setClickListener {
            (router as TopupRouterImpl).navigator.replaceScreen(PaymentPinFragment())
        }

        // The initial data load runs in the view model's coroutine scope once the view and all
        // listeners are set up.
        viewModel.apply {
            launch {
                load()
            }
        }
    }

    /**
     * Renders the picker for a payment method, then reattaches its click listener. Balance gets
     * the wallet icon, bank cards get an icon by provider, and any other info gets the
     * placeholder.
     */
    fun showSelectedPaymentMethod(item: PaymentMethod) {
        requireView().findViewById<PaymentMethodPicker>(R.id.paymentMethodView).setContent(
            title = item.getTitle(requireContext()),
            desc = item.getDesc(requireContext()),
            imageRes = when (val paymentMethodInfo = item.info) {
                is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                is PaymentMethodInfo.BankCard -> when (paymentMethodInfo.provider.ordinal) {
                    0 -> R.drawable.ic_bank_card_visa
                    1 -> R.drawable.ic_bank_card_mastercard
                    2 -> R.drawable.ic_bank_card_elcart
                    3 -> R.drawable.ic_bank_card_disabled
                    else -> throw NoWhenBranchMatchedException()
                }

                else -> R.drawable.ic_placeholder_card
            }
        )

        requireView().findViewById<PaymentMethodPicker>(R.id.paymentMethodView).setOnClickListener(
            PaymentMethodClickListener(this)
        )
    }

    /**
     * The first read builds TopupRouterImpl, which depends on the CardTopupScreenHost lookup.
     */
    val router: TopupRouter
        get() = routerLazy.value

    /**
     * Must be called while the fragment's view exists, because requireView throws otherwise.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The first read resolves the view model through the Koin delegate held in viewModelLazy.
     */
    val viewModel: TopupViewModel
        get() = viewModelLazy.value

    companion object {
        /** Index of the amount preselected on the screen. */
        const val initialIndex = 0
    }
}
