/*
 * Hosts the main feature container and serves as the navigator registry for its child screens,
 * passing storage and lookup to a NavigatorRegistryImpl. In onCreate it registers many screen
 * hosts, each under the name of its marker interface, as lazy definitions that are only built when
 * first looked up. onResume attaches the presenter's listener and consumes one pending deep link
 * intent, choosing a screen by the URI path; onStop detaches the listener again. onViewCreated
 * puts HomeFragment in place only when no feature content fragment exists yet.
 */
package app.feature.main

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.di2.SseManagerLauncher
import app.analytics.findMarkerInterface
import app.analytics.getFeatureContentFragment
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.network.config.EnvironmentHolder
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.transfer.result.HomeScreen
import app.ui.main.nav.HomeFragment
import app.deeplink.screens.DeepLinkType
import app.merchant.info.MerchantInfoFragment
import feature.pay.ui.PayFragment
import app.wallet.presenter.FragmentHolder
import app.feature.wallet.FragmentHolderImpl
import app.fragment.hosts.*
import app.fragment.hosts.dialog.*
import app.fragment.hosts.factory.*
import app.ui.fragment.holder.*
import app.ui.fragment.linker.*
import app.fragment.hosts.mixed.*
import app.fragment.hosts.pair.*
import app.ui.fragment.router.*
import app.fragment.hosts.single.*
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.locale.data.DeepLinkIntentGatewayImpl
import app.locale.data.DeepLinkIntentHolder

class NavigationFragment : BaseFragment(R.layout.fragment_container), FeatureMainView,
    NavigatorRegistry {
    /**
     * Resolved only on first .value, which happens in onResume, so Koin lookup failures surface
     * there rather than at construction.
     */
    private val intentHolderLazy = inject<DeepLinkIntentHolder>()
    /**
     * The observer is added during construction and receives the Lazy itself, so the presenter can
     * still be created later, on first .value.
     */
    internal val presenterLazy: Lazy<FeatureMainPresenter> = viewModel<FeatureMainPresenter>()
        .also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    private val environmentLazy = inject<EnvironmentHolder>()

    /**
     * Backing store for every registration; the NavigatorRegistry overrides at the end of the
     * class pass straight through to it.
     */
    private val navigatorRegistry = NavigatorRegistryImpl()

    /**
     * Runs on each activity creation that attaches this fragment, so a recreated fragment launches
     * the SSE manager again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as MainActivity
        // Launched in the activity's scope rather than the fragment's, so the coroutine lives
        // until the activity is destroyed, not this fragment's view.
        activity.lifecycleScope.launch {
            SseManagerLauncher(
                activity
            )()
        }
    }

    // Registers a navigator lazily under the name of its base navigator interface
    private inline infix fun <reified T : NavigationListener> KClass<T>.lazyRegister(
        noinline definition: () -> T
    ) {
        // LazyThreadSafetyMode.NONE below has no locking, so registration is held to the main
        // thread; failing the check throws IllegalStateException. The check does not cover later
        // .value reads.
        check(Looper.getMainLooper().isCurrentThread) { "Navigator has to be registered from main thread" }
        // The key comes from the marker interface found for T, not from T's own name, so callers
        // must look navigators up by that interface's name.
        val key = findMarkerInterface(T::class.java).name
        registerNavigator(key, lazy(LazyThreadSafetyMode.NONE, definition))
    }

    // Same as lazyRegister, but compares against the main looper thread directly
    private inline infix fun <reified T : NavigationListener> KClass<T>.mainLooperRegister(
        noinline definition: () -> T
    ) {
        // This is the same main-thread rule as in lazyRegister, checked by comparing Thread
        // objects instead of using Looper.isCurrentThread.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be registered from main thread"
        }
        val key = findMarkerInterface(T::class.java).name
        registerNavigator(key, lazy(LazyThreadSafetyMode.NONE, definition))
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside these lambdas plain this already refers to the fragment, because the lambdas have
        // no receiver, so this and this@NavigationFragment are interchangeable throughout
        // onCreate.
        WalletBalanceScreenHost::class lazyRegister {
            WalletBalanceScreenHostImpl(this)
        }

        CardTopupScreenHost::class lazyRegister {
            CardTopupScreenHostImpl(this@NavigationFragment)
        }

        FragmentHolder::class lazyRegister {
            FragmentHolderImpl(this)
        }

        ServicePaymentScreenHost::class lazyRegister {
            ServicePaymentScreenHostImpl(this@NavigationFragment)
        }

        TopupAgentConfirmScreenHost::class lazyRegister {
            TopupAgentConfirmScreenHostImpl(this)
        }

        TopupAgentScreenHost::class lazyRegister {
            TopupAgentScreenHostImpl(this)
        }

        FragmentLinker::class lazyRegister {
            FragmentLinkerImpl(this)
        }

        TransferTypeScreenHost::class lazyRegister {
            TransferTypeScreenHostImpl(this@NavigationFragment)
        }

        FavouriteListScreenHost::class lazyRegister {
            FavouriteListScreenHostImpl(this)
        }

        TopupInfoScreenHost::class lazyRegister {
            TopupInfoScreenHostImpl(this)
        }

        SppListScreenHost::class lazyRegister {
            SppListScreenHostImpl(this)
        }

        TopupTypeScreenHost::class lazyRegister {
            TopupTypeScreenHostImpl(this@NavigationFragment)
        }

        RequestTransferScreenHost::class lazyRegister {
            RequestTransferScreenHostImpl(this)
        }

        TransferPhoneScreenHost::class lazyRegister {
            TransferPhoneScreenHostImpl(this@NavigationFragment)
        }

        AgentTopupPreviewScreenHost::class lazyRegister {
            AgentTopupPreviewScreenHostImpl(this@NavigationFragment)
        }

        FragmentOwner::class lazyRegister {
            FragmentOwnerImpl(this)
        }

        FragmentRefHolder::class lazyRegister {
            FragmentRefHolderImpl(this)
        }

        FragmentBinder::class lazyRegister {
            FragmentBinderImpl(this@NavigationFragment)
        }

        DetailsScreenRouter::class lazyRegister {
            DetailsScreenRouterImpl(this)
        }

        FragmentRouteHolder::class lazyRegister {
            FragmentRouteHolderImpl(this)
        }

        FlowExitNavigator::class lazyRegister {
            FlowExitNavigatorImpl(this)
        }

        SingleFragmentHost::class lazyRegister {
            SingleFragmentHostImpl(this@NavigationFragment)
        }

        FlowExitNavigator::class lazyRegister {
            FlowExitNavigatorImpl(this)
        }

        FragmentCarrier::class lazyRegister {
            FragmentCarrierImpl(this)
        }

        FragmentKeeper::class lazyRegister {
            FragmentKeeperImpl(this)
        }

        // This read happens eagerly in onCreate. The two hosts below capture this value, so they
        // see the environment as it was when the fragment was created.
        val environment = environmentLazy.value.environment

        ProfileScreenHost::class lazyRegister {
            ProfileScreenHostImpl(this@NavigationFragment, environment)
        }

        AgentPatentScreenHost::class lazyRegister {
            AgentPatentScreenHostImpl(this)
        }

        EnvironmentFragmentHost::class lazyRegister {
            EnvironmentFragmentHostImpl(this@NavigationFragment, environment)
        }

        PatentPeriodScreenHost::class lazyRegister {
            PatentPeriodScreenHostImpl(this)
        }

        TariffLimitsScreenHost::class lazyRegister {
            TariffLimitsScreenHostImpl(this)
        }

        TariffLimitInfoScreenHost::class lazyRegister {
            TariffLimitInfoScreenHostImpl(this@NavigationFragment)
        }

        AgentFeedScreenHost::class lazyRegister {
            AgentFeedScreenHostImpl(this)
        }

        FaqScreenHost::class lazyRegister {
            FaqScreenHostImpl(this@NavigationFragment)
        }

        ProfileAgentScreenHost::class lazyRegister {
            ProfileAgentScreenHostImpl(this@NavigationFragment)
        }

        SecurityScreenHost::class lazyRegister {
            SecurityScreenHostImpl(this)
        }

        IdentifyResultScreenHost::class lazyRegister {
            IdentifyResultScreenHostImpl(this@NavigationFragment)
        }

        // The QR hosts use the Thread-comparison variant; registration behaves the same as with
        // lazyRegister.
        QrScannerScreenHost::class mainLooperRegister {
            QrScannerScreenHostImpl(this@NavigationFragment)
        }

        QrInfoContractScreenHost::class mainLooperRegister {
            QrInfoContractScreenHostImpl(this)
        }

        MerchantQrScreenHost::class mainLooperRegister {
            MerchantQrScreenHostImpl(this)
        }

        PatentConfirmScreenHost::class lazyRegister {
            PatentConfirmScreenHostImpl(this)
        }

        MerchantListScreenHost::class lazyRegister {
            MerchantListScreenHostImpl(this)
        }

        CardTypeScreenHost::class lazyRegister {
            CardTypeScreenHostImpl(this)
        }

        WithdrawTypeScreenHost::class lazyRegister {
            WithdrawTypeScreenHostImpl(this)
        }

        WithdrawSppListScreenHost::class lazyRegister {
            WithdrawSppListScreenHostImpl(this)
        }

        TransferScreenHost::class lazyRegister {
            TransferScreenHostImpl(this@NavigationFragment)
        }

        WithdrawCardConfirmScreenHost::class lazyRegister {
            WithdrawCardConfirmScreenHostImpl(this@NavigationFragment)
        }

        WithdrawCardPreviewScreenHost::class lazyRegister {
            WithdrawCardPreviewScreenHostImpl(this)
        }

        WithdrawCardScreenHost::class lazyRegister {
            WithdrawCardScreenHostImpl(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // First access creates the presenter through the Koin viewModel delegate.
        val presenter = presenterLazy.value
        // This registration is undone in onStop, so the listener is only attached while the
        // fragment is resumed.
        presenter.listenerRegistry.register(presenter.listener)
        // Takes the most recent pending deep link intent, if any
        val intents = (intentHolderLazy.value.gateway as DeepLinkIntentGatewayImpl).intents
        val intent =
            (if (intents.isEmpty()) null else intents.pop()) ?: return
        // An intent without data is still consumed but opens nothing.
        intent.data?.let {
            // Paths match exactly, and any other path is ignored. For "/merchant", nothing happens
            // when the id parameter is missing.
            when (it.path) {
                "/merchant" -> {
                    DeepLinkType.getQueryParameter(it.toString(), "id")?.let {
                        replaceScreen(MerchantInfoFragment.newInstance(it))
                    }
                }
                "/" -> requireActivity().replaceFeature(
                    PayFragment.Factory.newInstance(it.toString())
                )
            }
        }
    }

    /**
     * This is the counterpart of the registration in onResume.
     */
    override fun onStop() {
        super.onStop()
        val presenter = presenterLazy.value
        presenter.listenerRegistry.unregister(presenter.listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When content already exists, for example fragments restored after recreation, the guard
        // leaves it as is instead of stacking a second home screen.
        if (getFeatureContentFragment() == null) {
            // All animations are zero, so the first screen appears without a transition.
            replaceScreen(
                HomeFragment(),
                enterAnim = 0,
                exitAnim = 0,
                popEnterAnim = 0,
                popExitAnim = 0
            )
        }
    }

    /**
     * Uses HomeScreen with the default animations, which is a different class from the
     * HomeFragment shown at startup.
     */
    fun showHome() {
        replaceScreen(HomeScreen())
    }

    override fun registerNavigator(key: String, definition: Lazy<NavigationListener>) {
        navigatorRegistry.registerNavigator(key, definition)
    }

    /**
     * T is inferred from the caller's expected type, and nothing here ties it to the key. A
     * mismatch is only caught by whatever cast the registry performs, or at the point of use.
     */
    override fun <T: NavigationListener> getNavigator(key: String): T = navigatorRegistry.getNavigator(key)

}
