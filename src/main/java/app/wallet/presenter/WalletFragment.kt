package app.wallet.presenter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.bankcard.gateway.AttachBankCard
import app.bankcard.gateway.bindElcartCard
import app.history.info.TransactionInfoFragment
import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import app.ui.focus.BaseFragment
import app.wallet.card.WalletActionsViewHolder
import app.wallet.di.lookupNavigator
import app.wallet.refresh.state.BalanceFragment
import ui.paging.LoadingState
import app.wallet.topup.dialog.BankCardInfoFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.ui.wallet.view.CashbackView
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

/**
 * Wallet tab of the home screen: the wallet header (balance, create-wallet hint), the wallet
 * actions, the bank cards and the cashback. WalletPresenter loads the data and fills the views
 * through their ids; this screen wires the clicks and the pull-to-refresh.
 */
class WalletFragment : BaseFragment(R.layout.fragment_wallet), WalletViewContract {

    /** The presenter lives in this fragment's view-model store and follows its lifecycle. */
    val presenter: WalletPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterInjector(this, null, null, { ViewModelOwner(viewModelStore, this) }, null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /** The fragment whose feature container holds the home screen (registered by NavigationFragment). */
    val navigator: WalletPresenterContract
        get() = lookupNavigator(FragmentHolder::class.java)

    private var actionsHolder: WalletActionsViewHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(ReloadRefreshListener(this))

        view.findViewById<WalletHeaderView>(R.id.walletHeader).apply {
            onCreateWalletClickListener = { presenter.launch { createWalletJob(presenter) } }
            onIdentifyClickListener = {
                (navigator as FragmentHolder).fragment.replaceScreen(IdentityFragment.newInstance(AdvancedLevel))
            }
            onBalanceInfoClickListener = { host().router.replaceScreen(BalanceFragment()) }
        }

        view.findViewById<BankCardView>(R.id.bankCardView).apply {
            onAddCardClickListener = { bindCard() }
            onCreateNewCardClickListener = { bindCard() }
            onCardItemClickListener = { card ->
                host().router.replaceScreen(
                    BankCardInfoFragment().withArguments("EXTRA_CARD_ID" to card.id, "EXTRA_CARD_NAME" to card.name)
                )
            }
        }

        view.findViewById<CashbackView>(R.id.cashBackView).apply {
            onCashBackItemClickListener = { transaction ->
                host().router.replaceScreen(TransactionInfoFragment.newInstance(transaction.id))
            }
            onIdentifyClickListener = {
                (navigator as FragmentHolder).fragment.replaceScreen(IdentityFragment.newInstance(AdvancedLevel))
            }
        }

        presenter.loadData()
    }

    override fun onDestroyView() {
        actionsHolder = null
        super.onDestroyView()
    }

    /** Shows the wallet actions (top up, transfer, my QR, withdraw ...); a click opens its URL. */
    fun showActions(layout: PageLayout.ActionPageLayout) {
        val container = view?.findViewById<FrameLayout>(R.id.walletActionsContainer) ?: return
        val holder = actionsHolder ?: WalletActionsViewHolder(container, UrlActionHandler(this)).also {
            container.addView(it.itemView)
            actionsHolder = it
        }
        // The holder is bound again on each reload: its old columns go first, as a list recycles them.
        holder.recycle()
        holder.bindWithClick(layout)
    }

    /**
     * Opens the card SDK's form; the card data it returns is attached to the wallet and the cards
     * are reloaded.
     */
    private fun bindCard() {
        bindElcartCard(requireContext(), ::reportError) { cardData ->
            presenter.launch {
                try {
                    showLoading(true)
                    AttachBankCard(presenter.bankCardInteractor, cardData, "", EnumPspProvider.ELCART)()
                    presenter.bankCardInteractor.loadCards()
                    presenter.bankCards = presenter.bankCardInteractor.cardCache.cards.value
                    presenter.applyLoadingState(LoadingState)
                } catch (e: Exception) {
                    reportError(e)
                } finally {
                    showLoading(false)
                }
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        view?.findViewById<View>(R.id.fullScreenProgressBar)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * While an identity application is in process the create-wallet hint says so; otherwise it
     * invites to open an account.
     */
    override fun setAdvancedEnabled(isEnabled: Boolean) {
        val header = view?.findViewById<WalletHeaderView>(R.id.walletHeader) ?: return
        val textView = header.findViewById<TextView>(R.id.createWalletTextView) ?: return
        if (isEnabled) {
            textView.setText(R.string.identify_process)
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
        } else {
            textView.setText(R.string.wallet_open_bill)
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0)
        }
    }

    override fun host(): WalletPresenterContract = FragmentHolder(requireParentFragment())

    companion object {
        /** No tab index chosen yet. */
        const val INDEX_UNSET = -1
    }
}
