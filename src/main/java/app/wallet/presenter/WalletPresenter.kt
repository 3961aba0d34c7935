/*
 * Drives the wallet screen. Its delegated properties push cashback items, action buttons, bank
 * cards and total cashback to the views whenever they are assigned. Its methods fill the wallet
 * header, set loading states and handle the agent click. Attaching a view starts collecting
 * transactions into the cashback filter, and loadData launches the wallet flow. Methods here reach
 * views through the attached view cast to WalletFragment, so their updates are skipped while no
 * fragment is attached.
 */
package app.wallet.presenter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wallet.interactor.AnalyticsLogger
import app.analytics.clearLightStatusBar
import app.analytics.findActivity
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import ui.paging.EmptyState
import ui.paging.RetryState
import ui.paging.UiState
import app.analytics.replaceFeature
import agent.di.AgentContainerFragment
import app.bankcard.gateway.BankCardInteractor
import app.layout.remote.PageLayoutRepository
import identity.interactor.IdentityInteractor
import app.transaction.gateway.TransactionInteractor
import wallet.interactor.WalletInteractor
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.nambaone.wallet.domain.transaction.model.Transaction as CashbackItem
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.ui.wallet.view.CashbackView
import veldalin.wallet.nambaone.ui.wallet.view.TitleView
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

/**
 * Presenter prepare data to view,
 * contains callbacks to handle view clicks.
 */
class WalletPresenter(
        val analyticsInteractor: AnalyticsLogger,
        val mainFeedInteractor: PageLayoutRepository,
        val walletInteractor: WalletInteractor,
        val bankCardInteractor: BankCardInteractor,
        val transactionInteractor: TransactionInteractor,
        val identityInteractor: IdentityInteractor
) : BaseViewModel<WalletViewContract>(), ViewPresenter<WalletViewContract> {

    /**
     * Cashback items.
     */
    var cashbackItems: List<CashbackItem> by CashbackItemsObserver(emptyList(), emptyList(), this)

    /**
     * Action buttons layout.
     */
    var actionButtons: PageLayout.ActionPageLayout? by WalletActionsObserver(null, null, this)

    /**
     * List of bank cards.
     */
    var bankCards: List<BankCard> by BankCardsObserver(emptyList(), emptyList(), this)

    /**
     * Total cash back.
     */
    var totalCashback: Amount? by CashbackObserver(null, null, this)

    override fun attachView(view: WalletViewContract) {
        super.attachView(view)

        // Each attach launches its own collection coroutine in the presenter's scope, feeding
        // every emitted transaction list to the cashback filter.
        launch {
            transactionInteractor
                    .transactions()
                    .collect(CashbackFilterCollector(this@WalletPresenter))
        }
    }

    /**
     * Loads the wallet and shows it in the header, or the create-wallet hint
     * when the wallet is not identified yet.
     */
    suspend fun loadWallet(forceRefresh: Boolean) {
        // A null wallet ends the method before the identity application is loaded, leaving the
        // header as it was.
        val wallet: Wallet = walletInteractor.awaitCurrentWallet(forceRefresh) ?: return
        // forceRefresh is passed to both loads, so a refresh fetches the wallet and the
        // application alike.
        val application: IdentityApplication = identityInteractor.loadApplication(forceRefresh)
        // Identified wallets fill the header with wallet data, and unidentified ones show the
        // create-wallet hint instead.
        when (wallet.isIdentified) {
            true -> (view as WalletFragment?)?.let {
                (it.view?.findViewById<View>(R.id.walletHeader) as WalletHeaderView).setWallet(wallet)
            }
            false -> (view as WalletFragment?)?.let {
                val inProcess = application.inProcess()
                val header = it.view?.findViewById<View>(R.id.walletHeader) as WalletHeaderView
                // An application in process shows the identify-in-process text with the time icon;
                // otherwise the open-bill text is shown with the wallet icon.
                when (inProcess) {
                    true -> {
                        header.findViewById<TextView>(R.id.createWalletTextView).text =
                                header.context.getString(R.string.identify_process)
                        header.findViewById<TextView>(R.id.createWalletTextView)
                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
                    }
                    false -> {
                        header.findViewById<TextView>(R.id.createWalletTextView).text =
                                header.context.getString(R.string.wallet_open_bill)
                        header.findViewById<TextView>(R.id.createWalletTextView)
                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0)
                    }
                }
                // The light status bar is cleared while the hint is shown.
                header.findActivity().clearLightStatusBar()
                // Show the create-wallet container and hint, and hide the title in their place.
                header.findViewById<FrameLayout>(R.id.createWalletContainer).visibility = View.VISIBLE
                header.findViewById<ConstraintLayout>(R.id.createWalletHintLayout).visibility = View.VISIBLE
                header.findViewById<TitleView>(R.id.titleView).visibility = View.GONE
            }
        }
    }

    /**
     * Logs the agent click, then replaces the current feature in the hosting activity with a new
     * agent container; the navigator must be a FragmentHolder or the cast throws.
     */
    fun onAgentClicked() {
        analyticsInteractor.logAgentClick("wallet_screen")
        (view as WalletFragment?)?.let {
            val activity = (it.navigator as FragmentHolder).fragment.requireActivity()
            activity.replaceFeature(AgentContainerFragment())
        }
    }

    /**
     * Sends one UI state to each loading section: the card and cashback views take it as it is,
     * the swipe spinner shows only for RetryState, and the header loading flag is set only for
     * EmptyState. Example: RetryState turns the spinner on and the header loading off, while
     * EmptyState does the reverse.
     */
    fun applyLoadingState(state: UiState) {
        (view as WalletFragment?)?.let {
            (it.view?.findViewById<View>(R.id.bankCardView) as BankCardView).setLoading(state)
        }
        (view as WalletFragment?)?.let {
            (it.view?.findViewById<View>(R.id.cashBackView) as CashbackView).setLoading(state)
        }
        (view as WalletFragment?)?.let {
            (it.view?.findViewById<View>(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = state == RetryState
            (it.view?.findViewById<View>(R.id.walletHeader) as WalletHeaderView).setLoading(state == EmptyState)
        }
    }

    /**
     * Starts the wallet flow as a new coroutine in the presenter's scope; each call launches
     * another without cancelling one that is still running.
     */
    fun loadData() {
        launch(block = WalletFlow(this))
    }
}
