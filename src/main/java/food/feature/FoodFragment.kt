/*
 * Hosts the food ordering flow as a container fragment. It seeds the child stack with the search
 * screen, registers the screen hosts and routers that child screens look up by interface name, and
 * ties the presenter's event subscription to its own lifecycle. The presenter is built on first
 * access, which in this code is onResume. Navigators are registered in onCreate, so they exist
 * before onViewCreated adds any child screen.
 */
package food.feature

import android.os.Bundle
import android.view.View
import app.analytics.getFeatureContentFragment as currentFragment
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.addScreen
import app.wallet.client.common.util.MainThreadChecker as ThreadChecker
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.ui.focus.BaseFragment
import app.ui.fragment.router.DetailsScreenRouter
import app.ui.fragment.router.FragmentRouteHolder
import app.food.fragments.host.PreviewOrderScreenHost as CafeCartPresenterHolder
import app.food.fragments.host.RefreshableFoodScreenHost as CafeDetailsPresenterHolder
import app.food.fragments.host.CafeScreenHost
import app.food.fragments.host.CafeListScreen as CafeListPresenterHolder
import app.food.fragments.host.OrderHistoryScreenHost as CafeMenuDetailsPresenterHolder
import app.food.fragments.host.ConfirmOrderScreenHost as CafeOrderConfirmPresenterHolder
import app.cafe.navigation.FoodOrderFragment as FoodSearchFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

/**
 * Navigator lookups go through the NavigatorRegistryImpl created with this fragment, so every
 * registration below belongs to this instance.
 */
class FoodFragment : BaseFragment(R.layout.fragment_container), FoodView, NavigatorRegistry by NavigatorRegistryImpl() {

    /**
     * Resolved on first use from the fragment's own ViewModelStore. NONE skips locking because it
     * is only read from lifecycle callbacks on the main thread. The observer is attached when the
     * field is initialised, during construction, and it receives the Lazy rather than the
     * presenter.
     */
    private val presenter: FoodPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterProvider(this, null, null, PresenterStoreProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }


    override fun onResume() {
        super.onResume()
        // The subscription is made on every resume and removed in onStop, so server events reach
        // the presenter's handler from resume until stop.
        presenter.sseEventInteractor.register(presenter.eventHandler)
    }

    override fun onStop() {
        super.onStop()
        presenter.sseEventInteractor.unregister(presenter.eventHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a content fragment already exists, as after the child fragment manager restores its
        // state, nothing is added, so the search screen is not stacked twice.
        if (currentFragment() != null) return
        // The root screen goes in without a back stack entry.
        addScreen(FoodSearchFragment(), addToBackStack = false, fragmentManager = childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each navigator is registered under the name of its base navigator interface.
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        // Each factory is a NONE-mode lazy that captures this fragment, so a host is built only
        // when it is first requested. The check before it keeps that unsynchronised access on the
        // main thread.
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeScreenHost::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeScreenHost(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeListPresenterHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeListPresenterHolder(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeDetailsPresenterHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeDetailsPresenterHolder(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeMenuDetailsPresenterHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeMenuDetailsPresenterHolder(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeCartPresenterHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeCartPresenterHolder(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(CafeOrderConfirmPresenterHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { CafeOrderConfirmPresenterHolder(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        // Routers for details screens and fragment routes are registered the same way as the
        // screen hosts above.
        registerNavigator(
            findBaseNavigatorDescendantInterface(DetailsScreenRouter::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { DetailsScreenRouter(this) }
        )
        check(ThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FragmentRouteHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FragmentRouteHolder(this) }
        )
    }
}
