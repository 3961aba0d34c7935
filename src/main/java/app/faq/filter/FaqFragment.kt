/*
 * Shows the client FAQ list with a search field and opens a different screen for each tapped
 * entry. The view model is created lazily through FaqViewModelFactory, scoped to this fragment's
 * own ViewModelStore. A lifecycle observer added at construction ties it to the fragment. Each
 * keystroke reloads the view model's FaqFilter with the current FAQ list and filters it.
 * updateItems, called through FaqListView, feeds the adapter and switches between the list and the
 * empty view.
 */
package app.faq.filter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.faq.screen.AgentFaqFragment
import app.faq.screen.FaqFragment as FaqDetailsFragment
import app.faq.screen.FaqMenuFragment
import app.feature.help.about.AboutFragment
import app.fragment.hosts.FaqFragmentHost
import app.help.model.Faq
import app.profile.faq.FaqAdapter
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.profile.limits.FaqAndLimitsSource
import app.ui.settings.actionbar.TariffLimitFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class FaqFragment : BaseFragment(R.layout.fragment_all_faq), FaqListView {

    private val router by lazy(LazyThreadSafetyMode.NONE, RouterProvider(this))
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be read from one thread,
     * in practice the main thread.
     */
    private val viewModel: Lazy<FaqListViewModel> = lazy(
            LazyThreadSafetyMode.NONE,
            FaqViewModelFactory(this, null, null, FaqStoreOwnerProvider(this), null)
    )

    private val adapter = FaqAdapter { faq ->
        val activity = router as FaqFragmentHost
        // Branches on the enum ordinal, so reordering the FAQ type enum changes which screen
        // opens. Ordinal 4, and any value not listed, falls back to the details screen.
        val fragment = when (faq.type.ordinal) {
            0 -> AboutFragment()
            1 -> FaqDetailsFragment.newInstance(faq)
            2 -> TariffLimitFragment()
            3 -> AgentFaqFragment()
            5 -> FaqMenuFragment()
            else -> FaqDetailsFragment.newInstance(faq)
        }
        replaceScreen(activity.fragment, fragment)
    }

    init {
        // The observer gets the Lazy rather than its value, so this line does not force the view
        // model to be created during construction.
        lifecycle.addObserver(FragmentLifecycleObserver(viewModel, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.profile_faq)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                this@FaqFragment.popFragment()
            }

            // Moves the title into the separate toolbarTitle view, then blanks the Toolbar's own
            // title so it is not drawn twice.
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }


        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).setOnTextChangedListener { input: String ->
            val presenter = viewModel.value
            val faqFilter = presenter.faqFilter
            val items = presenter.faqs
            // Refill the filter's source list before filtering by the query
            faqFilter.faqs.clear()
            faqFilter.faqs.addAll(items)
            // filter() returns at once. The matching runs off the main thread, and its result is
            // published back on the main thread later.
            presenter.faqFilter.filter(input)
        }
        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).setOnClearClickListener {
            requireView().findViewById<VeldalinTextField>(R.id.searchEditText).text = null
        }
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
                .setOnApplyWindowInsetsListener(DefaultInsetsListener.instance)
        // Assigned after the listeners are set up. The search handler reads presenter.faqs on each
        // keystroke, so it always uses this list.
        viewModel.value.faqs = FaqAndLimitsSource.getClientFaqItems()
    }

    override fun updateItems(items: List<Faq>) {
        adapter.submitItems(items)
        // Both visibilities are set on every call, so the empty view and the content never show
        // together.
        requireView().findViewById<View>(R.id.emptyView).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.content).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
