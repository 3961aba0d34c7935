/*
 * Shows the cafes of one food category, whose id and title arrive as fragment arguments. The
 * presenter comes from Koin with the category id and is tied to the fragment lifecycle. It pushes
 * UiState into render, which drives both the swipe-refresh spinner and the list state.
 * Pull-to-refresh and the error view's retry button both call loadData(true), while the first load
 * on view creation calls loadData(false). Search queries pass from searchView through a
 * SearchTextCollector, and a back press closes an open search before it leaves the screen.
 */
package app.cafe.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.analytics.popFragment
import app.analytics.requestFocusSafely
import app.analytics.setClickListener
import app.navigation.ArgumentProperty
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.auth.pin.findRegisteredNavigator
import kotlinx.android.synthetic.main.fragment_cafe.*
import kotlinx.coroutines.flow.collect
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.paging.RetryState
import ui.paging.UiState

/**
 * @suppress
 * Fragment with the cafes of a food category
 */
class CafeFragment : BaseFragment(R.layout.fragment_cafe), CafeView {

    /**
     * The lambda yields null when the arguments are absent or lack the key.
     */
    private val categoryId by ArgumentProperty { it.arguments?.getString(EXTRA_CATEGORY_ID) }
    val titleText by ArgumentProperty { it.arguments?.getString(EXTRA_CATEGORY_TITLE) }

    /**
     * The also block runs once, when the delegate is created during construction, and registers an
     * observer that binds the presenter to this fragment's lifecycle.
     */
    val presenter: CafePresenter by viewModel<CafePresenter> { parametersOf(categoryId) }.also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Clicks on a cafe row go through OpenCafeLambda, which is bound to this fragment.
     */
    val adapter by lazy { CafeListAdapter(OpenCafeLambda(this)) }
    /**
     * This is resolved on first access with no thread safety, so it must only be read from the
     * main thread.
     */
    val listScreen: CafeItemMarker by lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(CafeItemMarker::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as owner, the callback is active only while the fragment is started.
        // The first press hides a visible search, and only a later press pops the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (searchView.visibility == View.VISIBLE) {
                searchView.clearAndHide()
            } else {
                popFragment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets up insets handling on the parent container before the base class inflates the
        // layout.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            this.title = this@CafeFragment.titleText
            this.inflateMenu(R.menu.search)
            this.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.itemSearch -> {
                        searchView.findViewById<EditText>(R.id.editText).requestFocusSafely()
                        searchView.visibility = View.VISIBLE
                        true
                    }
                    else -> {
                        // Returning false leaves every other menu item unhandled by this listener.
                        false
                    }
                }
            }
            this.setNavigationOnClickListener { popFragment() }
        }

        // The title is moved from the Toolbar into the custom toolbarTitle view and then cleared
        // on the Toolbar, so it is drawn only once.
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // Both refresh paths pass true, while the initial load below passes false.
        swipeRefresh.setOnRefreshListener { presenter.loadData(true) }
        cafeRecyclerView.setAdapter(adapter)
        cafeRecyclerView.errorView?.apply {
            findViewById<TextView>(R.id.retryButton).setClickListener { presenter.loadData(true) }
        }

        // Each emitted query goes to the presenter together with the shared state.
        // One collector for the view, so a new query cancels the search still running.
        val searchCollector = SearchTextCollector(this@CafeFragment)
        // Collection runs only while the view is at least STARTED, and the scope ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            searchView.searchFlow.collect {
                // A null query is turned into an empty string before it reaches the collector.
                searchCollector.emit(it.orEmpty())
            }
        }

        presenter.loadData(false)

        // The coordinator id comes from the client app's resources
        this.view?.findViewById<ViewGroup>(kg.nambaway.client.R.id.coordinator)!!.setupInsetsListener()

        // Pushes the app bar down by the top system inset. Only margin-capable layout params are
        // changed, and the insets are returned unconsumed.
        appBarLayout.setOnApplyWindowInsetsListener { v, insets ->
            v.updateLayoutParams<ViewGroup.LayoutParams> {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = insets.systemWindowInsetTop
                }
            }

            insets
        }

        // The bottom padding is the f80 dimension plus the bottom inset. For example, 200 px plus
        // a 63 px inset gives 263 px, which keeps the last rows clear of the navigation bar.
        cafeRecyclerView.setOnApplyWindowInsetsListener { v, insets ->
            v.updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.f80) + insets.systemWindowInsetBottom)

            insets
        }
    }

    override fun render(state: UiState) {
        // The spinner shows only for RetryState, and every other state hides it.
        swipeRefresh.isRefreshing = state == RetryState
        cafeRecyclerView.setState(state)
    }

    companion object {
        /**
         * These are the argument keys read by categoryId and titleText.
         */
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE"
    }
}
