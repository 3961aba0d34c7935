/*
 * Hosts the merchant search screen. It wires the endless-scroll list, swipe refresh, retry button
 * and search field to MerchantSearchPresenter and renders the states the presenter pushes. The
 * presenter is resolved lazily with a Koin ViewModelOwner built from this fragment's
 * viewModelStore, and the constructor hands the same lazy value to a lifecycle observer. The
 * adapter is also lazy and is read by the presenter, which submits items into it directly; tapping
 * a merchant opens its info screen through the router's fragment. Paging, pull-to-refresh and
 * retry all call loadPage, while text changes start a forced search.
 */
package app.merchant.refresh

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.addTextWatcher
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.setTouchHandler
import app.merchant.refresh.loadPage
import app.wallet.di.getViewModel as resolveViewModel
import app.map.MerchantAdapter
import app.merchant.info.MerchantInfoFragment
import app.merchant.refresh.SearchRouter
import app.ui.focus.BaseFragment
import ui.paging.RetryState
import ui.paging.UiState
import app.ui.util.setFullscreen
import kotlinx.android.synthetic.main.fragment_spp_search.*
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView

class SearchFragment : BaseFragment(R.layout.fragment_spp_search), MerchantSearchView {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these lazies must only be read from one
     * thread.
     */
    internal val router: Lazy<SearchRoute> = lazy(LazyThreadSafetyMode.NONE) { SearchRouter(this) }

    private val ownerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner =
        { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) }

    val presenterLazy: Lazy<MerchantSearchPresenter> = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(null, null, ownerProvider, MerchantSearchPresenter::class, null)
    }

    internal val adapterLazy = lazy {
        MerchantAdapter {
            val merchant = it
            // Opens the merchant info screen on the router's fragment
            val route = router.value as SearchRouter
            route.fragment.replaceScreen(MerchantInfoFragment.newInstance(merchant.guid))
        }
    }

    private val presenter by presenterLazy

    init {
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceRecyclerView.setAdapter(adapterLazy.value)
        serviceRecyclerView.setOnLoadMoreListener {
            presenter.loadPage()
        }
        swipeRefresh.setOnRefreshListener { presenter.loadPage() }
        serviceRecyclerView.applyRecyclerOffsets(
            fragmentDpToPx(16),
            fragmentDpToPx(16)
        )
        serviceRecyclerView.errorView?.let { errorView ->
            errorView.findViewById<TextView>(R.id.retryButton).setClickListener {
                presenter.loadPage()
            }
        }

        searchEditText.addTextWatcher { query ->
            presenter.search(forceRefresh = true, query = query)
        }

        // A tap on the right side of the field clears its text, and a tap on the left side pops
        // this screen.
        searchEditText.setTouchHandler(
            onRightClick = {
                searchEditText.setText("")
            },
            onLeftClick = { popFragment() },
        )
        // Requests a page on every view creation, after all listeners are set.
        presenter.loadPage()
    }

    /**
     * Fullscreen is on only while the fragment is resumed and is turned off on pause.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().setFullscreen(false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setFullscreen(true)
    }

    /**
     * RetryState is the only state that shows the refresh spinner, and every state is also passed
     * to the list. The cast requires serviceRecyclerView to be an EndlessScrollRecyclerView.
     */
    fun showState(state: UiState) {
        swipeRefresh.isRefreshing = state is RetryState
        (serviceRecyclerView as EndlessScrollRecyclerView).setState(state)
    }

    companion object {
        /** Unused marker the refresh listener reads. */
        const val DEFAULT_VALUE = 0
    }
}
