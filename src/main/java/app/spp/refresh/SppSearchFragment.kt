/*
 * Hosts the service search screen: a refreshable, paged list plus a search field whose text drives
 * the presenter's query. The presenter is resolved lazily and tied to the fragment lifecycle by an
 * observer, and the adapter forwards taps to the router and retries to the presenter. showState is
 * the presenter-facing sink that maps a UiState to the refresh spinner and the list's state.
 */
package app.spp.refresh

import app.analytics.withArguments
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import agent.patentconfirm.util.loadServices as reloadServices
import app.analytics.addTextWatcher
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.setTouchHandler
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.util.setFullscreen
import kotlinx.android.synthetic.main.fragment_spp_search.*
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import ui.paging.EmptyState
import ui.paging.RetryState
import ui.paging.UiState

class SppSearchFragment : BaseFragment(R.layout.fragment_spp_search), SppSearchBaseView {
    val routerLazy = lazy(LazyThreadSafetyMode.NONE, SppRouterProvider(this))

    /**
     * The observer is added when this property is initialised at construction, so it is registered
     * before the presenter itself is created.
     */
    val presenter: SearchPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        SppPresenterProvider(this, null, null, FragmentStoreOwnerProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    val adapterLazy = lazy { SppSearchAdapter(SppItemClickAction(this), SppRetryAction(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceRecyclerView.setAdapter(adapterLazy.value)
        serviceRecyclerView.setOnLoadMoreListener { presenter.reloadServices() }

        swipeRefresh.setOnRefreshListener(
            RefreshListener(
                this
            )
        )

        serviceRecyclerView.errorView?.let { errorView ->
            errorView.findViewById<TextView>(R.id.retryButton)!!.setClickListener { presenter.reloadServices() }
        }
        searchEditText.addTextWatcher {
            presenter.query = it
            // An empty query reloads with true, and any other text launches a SearchJob in the
            // presenter's scope.
            if (it.isEmpty()) presenter.loadServices(true) else presenter.launch { SearchJob(presenter)() }
        }
        searchEditText.setTouchHandler({ searchEditText.setText("") }, {
            popFragment()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Fullscreen is on only while the fragment is resumed.
        requireActivity().setFullscreen(false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setFullscreen(true)
    }

    fun showState(state: UiState) {
        // The spinner shows only for RetryState and EmptyState, and any other state hides it.
        swipeRefresh.isRefreshing = (state == RetryState || state == EmptyState)
        serviceRecyclerView.setState(state)
    }
}
