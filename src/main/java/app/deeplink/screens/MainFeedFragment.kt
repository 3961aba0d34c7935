/*
 * Main feed screen: it routes feed item clicks, pull-to-refresh and the header buttons to a
 * MainPresenter, and its open and render methods are called back through the presenter's view. The
 * presenter comes lazily from MainFeedViewModelFactory, held in this fragment's ViewModelStore.
 * FragmentLifecycleObserver is given the Lazy itself, so constructing the fragment does not build
 * the presenter. Navigation runs through a lazily provided MainFeedNavigator, cast to
 * MainFeedRouter, whose fragment performs each screen replacement. Data loads on every view
 * creation and again on each swipe refresh.
 */
package app.deeplink.screens

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.faq.screen.FaqFragment
import app.help.model.Faq
import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import app.identity.IdentityMode
import app.identity.PendingState
import app.merchant.chip.MerchantListFragment
import app.merchant.refresh.SearchFragment
import app.notification.presenter.NotificationFragment
import app.presentation.router.MainFeedRouter
import app.ui.focus.BaseFragment
import ui.paging.EmptyState
import ui.paging.RetryState
import ui.paging.UiState
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

class MainFeedFragment : BaseFragment(R.layout.fragment_main_feed), MainFeedContract {

    /**
     * An unsynchronized lazy: the factory runs on the first read of presenter, whether that read
     * comes from this fragment or from the observer.
     */
    private val presenterLazy: Lazy<MainPresenter> = lazy(
        LazyThreadSafetyMode.NONE,
        MainFeedViewModelFactory(this, null, null, FragmentViewModelStoreProvider(this), null)
    )

    /**
     * It is registered in the constructor, so the observer is in place before the fragment's first
     * lifecycle event.
     */
    init {
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    private val navigatorLazy: Lazy<MainFeedNavigator> =
        lazy(LazyThreadSafetyMode.NONE, MainFeedNavigatorProvider(this))

    /**
     * The cast throws ClassCastException if the provider returns a navigator that is not a
     * MainFeedRouter.
     */
    val navigator: MainFeedRouter
        get() = navigatorLazy.value as MainFeedRouter

    val presenter: MainPresenter
        get() = presenterLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.notifications).setClickListener {
            (navigator as MainFeedRouter).fragment.replaceScreen(NotificationFragment())
        }
        // The five item listeners all go to onLayoutItemClick; action items go to handleUrl
        // instead.
        requireView().findViewById<MainFeedView>(R.id.feedView).apply {
            onBannerItemClickListener = {
                presenter.onLayoutItemClick(it)
            }
            onMerchantItemClickListener = {
                presenter.onLayoutItemClick(it)
            }
            onMerchantTagItemClickListener = {
                presenter.onLayoutItemClick(it)
            }
            onServiceItemClickListener = {
                presenter.onLayoutItemClick(it)
            }
            onUtilityItemClickListener = {
                presenter.onLayoutItemClick(it)
            }
            onActionItemClickListener = {
                presenter.handleUrl(it)
            }
        }
        // SwipeRefreshLayout shows its own spinner on pull; only renderState turns it off, once it
        // receives a state other than RetryState.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            presenter.launch {
                presenter.loadData()
            }
        }
        requireView().findViewById<View>(R.id.searchButton).setClickListener {
            (navigator as MainFeedRouter).fragment.replaceScreen(SearchFragment())
        }
        // This runs on every view creation, so a view rebuilt from the back stack loads its data
        // again.
        presenter.launch {
            presenter.loadData()
        }
    }

    fun openFaq(item: Faq) {
        (navigator as MainFeedRouter).fragment.replaceScreen(FaqFragment().apply { withArguments("EXTRA_FAQ" to item) })
    }

    fun openMode(mode: IdentityMode) {
        (navigator as MainFeedRouter).fragment.requireActivity().replaceFeature(IdentityFragment.newInstance(mode))
    }

    fun openMerchantTag(tagId: String) {
        (navigator as MainFeedRouter).fragment.replaceScreen(MerchantListFragment.newInstance(tagId))
    }

    fun bindModeToggle(enabled: Boolean) {
        // One callback tracks the "advanced" event and opens AdvancedLevel; the other resets the
        // main_screen event and opens PendingState. Both go through presenter.view, so nothing
        // opens while the presenter has no view.
        IdentityModeToggle.bindModeToggle(this, enabled, {
            presenter.analyticsInteractor.trackEvent("main_screen", "advanced")
            presenter.view?.let { (it as MainFeedFragment).openMode(AdvancedLevel) }
        }, {
            presenter.analyticsInteractor.resetEvent("main_screen")
            presenter.view?.let { (it as MainFeedFragment).openMode(PendingState) }
        })
    }

    fun renderState(state: UiState) {
        // For example, EmptyState disables pull and shows the feed's loading placeholder, and
        // RetryState keeps the spinner on. Any other state enables pull and hides both.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = state != EmptyState
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = state == RetryState
        requireView().findViewById<MainFeedView>(R.id.feedView).setLoading(state == EmptyState)
    }

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar)
            .visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The feed shows page layouts (see FeedItemsObserver); loose items have no place of their own
     * in it, so only the loading state is cleared.
     */
    fun showItems(items: List<veldalin.nambaone.wallet.domain.shared.model.LayoutItem>) {
        // A non-empty list puts the screen in LoadingState, which enables pull and clears the
        // spinner and the feed placeholder; an empty list changes nothing.
        if (items.isNotEmpty()) renderState(ui.paging.LoadingState)
    }

    companion object {
        /** Index of the first feed page. */
        const val DEFAULT_INDEX = 0
    }
}
