/*
 * Shows a searchable, tag-filtered merchant list: a horizontal strip of tag chips above a paged
 * merchant list, backed by a fragment-scoped MerchantListPresenter. onViewCreated wires the
 * adapters, refresh, load-more, retry and search inputs to presenter calls, and only then applies
 * the tag argument. The presenter drives the views back through renderTagState, renderState and
 * updateViewMode. Chip clicks go through ActionHandler and search text through SearchTextWatcher,
 * both reaching the presenter via the public viewModel property.
 */
package app.merchant.chip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.merchant.chip.updateList
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.map.MerchantAdapter
import app.merchant.chip.MerchantListPresenter.MerchantScreen
import app.merchant.info.MerchantInfoFragment
import app.merchant.chip.MerchantRouterImpl
import app.navigation.ArgumentProperty
import app.ui.dialog.setOnLoadMoreListener
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import ui.paging.RetryState
import ui.paging.UiState
import app.ui.picker.GridInsetDecoration
import kotlinx.android.synthetic.main.fragment_merchant_list.*
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

private const val EXTRA_TAG = "EXTRA_TAG"

internal class MerchantListFragment : BaseFragment(R.layout.fragment_merchant_list), TagChipItem {

    /**
     * Unsynchronized lazy; it is only read from UI callbacks here.
     */
    private val router: MerchantRouter by lazy(LazyThreadSafetyMode.NONE) { MerchantRouterImpl(this) }

    /**
     * The observer is registered while the fragment is being constructed and receives the Lazy
     * itself, so the presenter is still created only on first access.
     */
    val viewModel: MerchantListPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        MerchantViewModelProvider(this, ViewModelStoreOwnerProvider(this))
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * The tag passed to newInstance, or null when the argument is absent.
     */
    private val tagId: String? by ArgumentProperty(ExtraTagReader(EXTRA_TAG, null))

    /**
     * Kept as a public Lazy so the chip adapter is built on first use in onViewCreated; chip
     * clicks go to ActionHandler.
     */
    val tagAdapterLazy = lazy {
        FilterAdapter(onItemClickListener = ActionHandler(this))
    }
    private val tagAdapter by tagAdapterLazy

    /**
     * Each merchant click is logged as an analytics event before navigation is attempted, whether
     * or not a screen is attached.
     */
    val merchantAdapter = MerchantAdapter(onItemClickListener = { merchant ->
        val presenter = viewModel
        presenter.analyticsInteractor.analytics.trackEvent(
            "merchant_pageview",
            arrayOf("category" to "Merchant",
            "description" to "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \u043d\u0430 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044e \u043c\u0435\u0440\u0447\u0430\u043d\u0442\u0430",
            "merchant_name" to merchant.title)
        )
        // Navigation only happens while the presenter has an attached view
        (presenter.view as MerchantListFragment?)?.let { screen ->
            (screen.router as MerchantRouterImpl).fragment.replaceScreen(
                MerchantInfoFragment.newInstance(merchant.guid)
            )
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is first set on the Toolbar, then moved to the custom title TextView below.
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.merchants)
            setNavigationOnClickListener { this@MerchantListFragment.popFragment() }
        }

        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        // The Toolbar's own title is cleared so the text is not drawn twice.
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        tagRecyclerView.applyPadding(fragmentDpToPx(16), 0, fragmentDpToPx(16), 0)
        tagRecyclerView.setAdapter(tagAdapter)


        merchantRecyclerView.setAdapter(merchantAdapter)
        merchantRecyclerView.applyRecyclerOffsets(fragmentDpToPx(16), fragmentDpToPx(16))

        tagRecyclerView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridInsetDecoration(fragmentDpToPx(8))
        )

        tagRecyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        swipeRefresh.setOnRefreshListener { viewModel.refreshData() }

        // Paging requests pass false, unlike the retry and search paths, which use updateList's
        // defaults.
        nestedScrollView.setOnLoadMoreListener {
            viewModel.updateList(false)
        }
        merchantRecyclerView.errorView?.let { errorView ->
            errorView.findViewById<TextView>(R.id.retryButton).setClickListener {
                viewModel.updateList()
            }
        }

        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        viewModel.launch { viewModel.loadTagsCoroutine() }

        view.findViewById<ViewGroup>(kg.nambaway.client.R.id.coordinator).setupInsetsListener()
        actionBar.setOnApplyWindowInsetsListener { v, insets -> insets }

        // The bottom margin is 80 dp plus the current bottom system inset and is recomputed on
        // every inset dispatch; the insets are returned unconsumed.
        merchantRecyclerView.setOnApplyWindowInsetsListener { v, insets ->
            v.updatePadding(bottom = fragmentDpToPx(12))
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = fragmentDpToPx(80) + insets.systemWindowInsetBottom
            }
            insets
        }

        // Runs last, so any list or chip updates it triggers reach views whose adapters and
        // listeners are already set.
        viewModel.applyArgument(tagId)
    }

    /**
     * With no pending tag, the argument becomes pending and is toggled when it is non-null;
     * without one, the unfiltered list is loaded.
     * With a pending tag, the filter is reset and the list and chip states are
     * rebuilt from selectedTags.
     */
    private fun MerchantListPresenter.applyArgument(tagId: String?) {
        // A non-empty pending tag means this presenter has already handled an argument, for
        // example when the view is recreated while the fragment-scoped presenter survives.
        val currentTag = pendingTagId

        // An empty string counts as no pending tag.
        if (currentTag.isNullOrEmpty()) {
            pendingTagId = tagId
            if (tagId != null) toggleTag(tagId) else loadData()
        } else {
            merchantInteractor.resetPaging()
            updateList()
            updateItemStates(selectedTags)
        }
    }

    override fun renderTagState(state: UiState) {
        tagRecyclerView.setState(state)
    }

    /**
     * The pull-to-refresh spinner shows only for RetryState; every state is also forwarded to the
     * merchant list.
     */
    override fun renderState(state: UiState) {
        swipeRefresh.isRefreshing = state == RetryState
        merchantRecyclerView.setState(state)
    }

    /**
     * LIST shows search and enables refresh. TAGGRID hides search, refresh and the tag strip. Any
     * other value keeps the tag strip but hides search and refresh.
     */
    override fun updateViewMode(newValue: MerchantScreen) {
        searchEditText.isVisible = newValue == MerchantScreen.LIST
        swipeRefresh.isEnabled = newValue == MerchantScreen.LIST
        tagRecyclerView.isVisible = newValue != MerchantScreen.TAGGRID
        swipeRefresh.isVisible = newValue == MerchantScreen.LIST
    }

    companion object {
        /**
         * A null tagId is still stored under EXTRA_TAG and is read back as null by tagId.
         */
        fun newInstance(tagId: String?): MerchantListFragment = MerchantListFragment().apply {
            withArguments(EXTRA_TAG to tagId)
        }
    }
}
