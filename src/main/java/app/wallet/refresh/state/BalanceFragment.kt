/*
 * Shows the balance screen: three balance figures and a paged, pull-to-refresh list of
 * transactions. When the view is created, it wires the toolbar, the list and the refresh controls
 * to the presenter, then starts the first transaction load and the balance load. The presenter
 * sends results back through showWallet, showState and the adapter, and these touch the views
 * directly.
 */
package app.wallet.refresh.state

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.wallet.di.getViewModel
import app.fragment.hosts.dialog.WalletBalanceScreenHost
import app.history.info.TransactionInfoFragment
import app.history.transaction.TransactionHistoryAdapter
import app.ui.focus.BaseFragment
import ui.paging.RetryState
import ui.paging.UiState
import kotlinx.android.synthetic.main.fragment_balance.*
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ViewModelOwner

internal class BalanceFragment : BaseFragment(R.layout.fragment_balance), BalanceView {

    /**
     * The presenter comes from the fragment's own viewModelStore the first time it is used, while
     * the lifecycle observer is added when the fragment is constructed.
     */
    val presenter: BalancePresenter by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, { ViewModelOwner(viewModelStore, this) }, BalancePresenter::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val navigator by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator<BalanceScreen>() }

    /**
     * Clicking an item opens its details. The cast throws ClassCastException if the host is not a
     * WalletBalanceScreenHost.
     */
    @JvmField
    val adapter = TransactionHistoryAdapter(
        {
            (navigator as WalletBalanceScreenHost).fragment
                .replaceScreen(TransactionInfoFragment.newInstance(it.id))
        },
        {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.balance)
            setNavigationOnClickListener {
                popFragment()
            }
        }
        // Copies the toolbar title into the separate title TextView, then blanks the toolbar's own
        // title so the text appears only once.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text =
            actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        // Load-more and retry both pass false, which skips the presenter's five-second throttle.
        operationRecyclerView.setOnLoadMoreListener { presenter.refresh(false) }
        swipeRefresh.setOnRefreshListener(StateRefreshListener(this@BalanceFragment))
        operationRecyclerView.errorView?.findViewById<TextView>(R.id.retryButton)?.setClickListener {
            presenter.refresh(false)
        }
        operationRecyclerView.setAdapter(adapter)
        // This call is throttled: if a load ran less than 5 s ago, for example when the view is
        // recreated with the same presenter, it only clears the spinner.
        presenter.refresh(true)
        presenter.loadBalance()
    }

    fun showWallet(wallet: Wallet) {
        balanceTextView.text = wallet.getAvailableBalance().format().decorate()
        totalBalanceValueTextView.text = wallet.balance.format().decorate()
        freezeBalanceValueTextView.text = wallet.debitBalanceHold.format().decorate()
    }

    fun showState(uiState: UiState) {
        operationRecyclerView.setState(uiState)
        // The spinner shows only while RetryState is shown, and the presenter sets that state when
        // a load starts.
        swipeRefresh.isRefreshing = (uiState == RetryState)
        // The runnable is posted to run later on the main thread, and only when the list already
        // holds items.
        if (adapter.items.isNotEmpty()) {
            requireView().post(StateUpdateRunnable(this@BalanceFragment, uiState))
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
