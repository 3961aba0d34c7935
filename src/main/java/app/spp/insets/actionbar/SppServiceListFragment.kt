/*
 * Shows the services of one category, with a toolbar titled from the fragment arguments and a
 * search field. Arguments are read lazily through delegates, and the presenter is created on first
 * use with the category id. onViewCreated wires click and paging listeners that go through the
 * presenter, then starts the first load; results come back through renderState. Opening another
 * category or the search replaces this screen through the router's fragment, while back and the
 * toolbar's navigation icon pop it.
 */
package app.spp.insets.actionbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import agent.patentconfirm.util.routeToService
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.di.DependencyResolver
import app.spp.navigation.SppRouterImpl
import app.spp.refresh.SppSearchFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import ui.paging.RetryState
import ui.paging.UiState

class SppServiceListFragment : BaseFragment(R.layout.fragment_spp), SearchViewContract {
    /**
     * Read from the arguments each time it is accessed, through CategoryIdArgument.
     */
    private val categoryId by ArgumentProperty<String>(CategoryIdArgument("EXTRA_CATEGORY_ID", null))

    private val serviceTitle by ArgumentProperty<String>(TitleArgument("EXTRA_TITLE", null))

    /**
     * Created on first access without locking, so it assumes single-thread use. The lifecycle
     * observer is registered while the fragment object is constructed and receives the Lazy
     * holder, not a built presenter.
     */
    private val presenter: SppListPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        SppListPresenterProvider(this, null, null, ViewModelStoreProvider(this)) {
            // The category id is read when the presenter is first created, so the arguments must
            // already be set by then.
            DependencyResolver.parametersOf(categoryId)
        }
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Later code casts this to SppRouterImpl, so the injected router must be that class or those
     * casts throw.
     */
    val router: SearchRouter by lazy(LazyThreadSafetyMode.NONE, FragmentRouterInjector(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment as lifecycle owner, so back pops this screen only while the
        // fragment is active, and the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val categoryToolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val actionBarToolbar = categoryToolbar.findViewById<Toolbar>(R.id.toolbar)
        actionBarToolbar.setNavigationOnClickListener { popFragment() }
        // The title goes through the Toolbar, is copied into the custom toolbarTitle view, then
        // cleared so the Toolbar does not draw it a second time.
        actionBarToolbar.title = serviceTitle
        val title = actionBarToolbar.title
        categoryToolbar.findViewById<TextView>(R.id.toolbarTitle).text = title
        actionBarToolbar.title = ""

        // A provider click logs a provider_choice event with the provider's externalId, then
        // routes to that service by id.
        requireView().findViewById<SppView>(R.id.serviceView).onServiceItemClickListener = { spp ->
            with(presenter) {
                analyticsInteractor.analytics.trackEvent("provider_choice", arrayOf(
                    "category" to "Services",
                    "description" to "Пользователь открыл провайдера",
                    "provider_name" to spp.externalId
                ))

                // When no view is attached the click does nothing (this.view: the presenter's, not onViewCreated's root).
                this.view?.let {
                    (it as SppServiceListFragment).router.routeToService(spp.id)
                }
            }
        }
        // Paging passes false to SppLoadJob, while the first load at the end of this method passes
        // true.
        requireView().findViewById<SppView>(R.id.serviceView).onLoadMoreListener = {
            presenter.launch { SppLoadJob(false, presenter).run() }
        }
        // A category click opens a new instance of this screen for that category in place of the
        // current one, logged with source all_service_list.
        requireView().findViewById<SppCategoryView>(R.id.providerView).onProviderItemClickListener = { category ->
            with(presenter) {
                analyticsInteractor.logServicesChoice(category.externalId, "all_service_list")

                this.view?.let {
                    ((it as SppServiceListFragment).router as SppRouterImpl).fragment
                        .replaceScreen(newInstance(category.id, category.title))
                }
            }
        }

        // The search field opens SppSearchFragment in place of this screen.
        requireView().findViewById<View>(R.id.searchEditText).setClickListener {
            (router as SppRouterImpl).fragment.replaceScreen(SppSearchFragment())
        }
        // Starts the first load once all listeners are attached, so its results land in a wired
        // view.
        presenter.launch { SppLoadJob(true, presenter).run() }

        requireView().findViewById<ViewGroup>(R.id.providersContainer).setupInsetsListener()
        // A view keeps a single OnApplyWindowInsetsListener, so this one takes over from any
        // listener set by the call above.
        requireView().findViewById<ConstraintLayout>(R.id.providersContainer).setOnApplyWindowInsetsListener(ActionBarInsetsListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The container is null when the fragment has no parent view; in that case the insets
        // setup is skipped.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun renderState(state: UiState) {
        // The shimmer is visible only for RetryState and hidden for every other state.
        requireView().findViewById<View>(R.id.shimmerView).visibility =
            if (state == RetryState) View.VISIBLE else View.GONE
        requireView().findViewById<SppView>(R.id.serviceView).setState(state)
    }

    companion object {
        /**
         * Stores both values under the keys the argument readers look up, since reading either one
         * when it is absent throws.
         */
        fun newInstance(categoryId: String, title: String): SppServiceListFragment = SppServiceListFragment().also {
            it.withArguments(
                "EXTRA_CATEGORY_ID" to categoryId,
                "EXTRA_TITLE" to title)
        }
    }

}
