/*
 * Shows the withdrawal categories in a list and reacts to taps. MBANK starts a presenter check,
 * BANK_CARD opens the card payload screen for an Elcart card, and the other categories open the
 * service list with the chosen type as an argument. Navigation goes through the flow cast to
 * MixedFragmentHost, and only while the presenter still has a view attached. Every tap also logs a
 * withdraw_category analytics event that names the recipient kind. The presenter is resolved
 * lazily through ViewModelFactoryProvider and is scoped to this fragment's view model store.
 */
package app.wallet.list

import app.analytics.tracker.logEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.fragment.hosts.mixed.MixedFragmentHost
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.insets.WithdrawSppListFragment
import app.wallet.list.footer.CardTypeFragment
import app.wallet.list.header.CardPayloadFragment
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class WithdrawTypeFragment : BaseFragment(R.layout.fragment_withdraw_type), WithdrawTypeView {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The lifecycle observer is registered on the Lazy itself while the fragment is being
     * constructed, before the presenter is first read.
     */
    private val viewModel: WithdrawTypePresenter by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, null, null, FragmentStoreProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val flow: WithdrawTypeFlow by lazyWithdrawTypeFlow()

    val router get() = flow

    val adapter = WithdrawTypeAdapter { withdrawType ->
        when (withdrawType) {
            WithdrawType.MBANK -> {
                // Cancels any earlier check that is still running, so repeated taps leave only the
                // newest checkMbankWithdraw job stored on the presenter.
                viewModel.withdrawJob?.cancel()
                viewModel.withdrawJob = viewModel.launch { viewModel.checkMbankWithdraw(withdrawType) }
            }
            WithdrawType.BANK_CARD -> {
                val item = CardItem(
                    EnumCardProvider.ELCART, EnumPspProvider.ELCART,
                    R.string.card_provider_elcart, R.drawable.ic_elcart_primary
                )
                // Navigation is skipped once the presenter has no view attached, so a tap that
                // arrives after the view is detached opens nothing.
                if (viewModel.view != null) {
                    val navigator = flow as MixedFragmentHost
                    replaceScreen(navigator.fragment, CardPayloadFragment.newInstance(item))
                }
            }
            else -> {
                if (viewModel.view != null) {
                    val navigator = flow as MixedFragmentHost
                    when (withdrawType) {
                        WithdrawType.MBANK -> replaceScreen(navigator.fragment, CardTypeFragment())
                        else -> {
                            val sppFragment = WithdrawSppListFragment()
                            // In this branch the chosen type is BANK_ACCOUNT or EWALLET, and it is
                            // passed under the EXTRA_WITHDRAW_SPP_TYPE key.
                            sppFragment.withArguments("EXTRA_WITHDRAW_SPP_TYPE" to withdrawType)
                            replaceScreen(navigator.fragment, sppFragment)
                        }
                    }
                }
            }
        }
        // Runs after the navigation step on every tap, whichever branch was taken. The when covers
        // every enum constant, so a new category will not compile until it gets a recipient label.
        val recipient = when (withdrawType) {
            WithdrawType.BANK_ACCOUNT -> "bank_acc"
            WithdrawType.EWALLET -> "other_wallet"
            WithdrawType.MBANK -> "Mbank"
            WithdrawType.BANK_CARD -> "bank_card"
        }
        viewModel.analyticsInteractor.analytics.logEvent(
            "withdraw_category",
            "category" to "Wallet transfer",
            "withdraw_recipient" to recipient
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        toolbar.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.withdraw_type)
        toolbar.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            this.popFragment()
        }
        // The title is copied into the custom toolbarTitle view and then cleared on the Toolbar,
        // so only the custom view draws it.
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.findViewById<Toolbar>(R.id.toolbar).title
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = ""

        val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recycler.adapter = adapter
        // Window insets are handled separately for the container, the toolbar and the list.
        setupInsetsListener(requireView().findViewById<ViewGroup>(R.id.container))
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply { setOnApplyWindowInsetsListener(RootInsetsListener.INSTANCE) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setOnApplyWindowInsetsListener(RecyclerInsetsListener(this@WithdrawTypeFragment))
        }
    }

    /**
     * Hides the bar with GONE rather than INVISIBLE, so it takes no layout space when not loading.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

}
