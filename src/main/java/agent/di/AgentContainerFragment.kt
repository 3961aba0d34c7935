/*
 * Hosts the agent flow. On creation it registers four navigators under their base interface names.
 * On first view creation it binds the NavigatorViewModel and shows AgentProcessFragment. The view
 * model comes lazily from NavigatorViewModelProvider, and its listener is attached to the
 * registrar from onResume until onStop. ProcessNavigator and ContainerNavigator are given this
 * fragment, while IdentifyNavigator and PatentPayNavigator share one ActivityNavigator that is
 * built on demand.
 */
package agent.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import agent.di.navigation.IdentifyNavigator
import agent.di.navigation.ContainerNavigator
import agent.di.navigation.PatentPayNavigator
import agent.di.navigation.ProcessNavigator
import agent.di.process.ui.AgentProcessFragment
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.getFeatureContentFragment
import app.analytics.replaceScreen
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class AgentContainerFragment :
    BaseFragment(R.layout.fragment_container), AgentNavigationHost, NavigatorRegistry by NavigatorRegistryImpl() {

    /**
     * This lazy is not synchronised, so it must only be read on the main thread. The
     * FragmentLifecycleObserver is added while the fragment is being constructed and receives the
     * lazy itself rather than its value.
     */
    private val viewModelLazy: Lazy<NavigatorViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        NavigatorViewModelProvider(this, null, null, ViewModelStoreProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val viewModel: NavigatorViewModel
        get() = viewModelLazy.value

    /**
     * Created the first time the identify or patent pay navigator is built; requireActivity throws
     * if that happens while the fragment is detached.
     */
    private val hostLazy: Lazy<AgentNavigator> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityNavigator(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the backCallback supplied by BaseFragment before any navigator is registered.
        backCallback.remove()

        // Each navigator is registered lazily under the name of its base navigator interface.
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        val processName = findBaseNavigatorDescendantInterface(ProcessNavigator::class.java).name
        registerNavigator(processName, lazy(LazyThreadSafetyMode.NONE) { ProcessNavigator(this@AgentContainerFragment) })

        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        val containerName = findBaseNavigatorDescendantInterface(ContainerNavigator::class.java).name
        registerNavigator(containerName, lazy(LazyThreadSafetyMode.NONE) { ContainerNavigator(this@AgentContainerFragment) })

        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        val identifyName = findBaseNavigatorDescendantInterface(IdentifyNavigator::class.java).name
        registerNavigator(identifyName, lazy(LazyThreadSafetyMode.NONE) { IdentifyNavigator(hostLazy.value) })

        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        val patentPayName = findBaseNavigatorDescendantInterface(PatentPayNavigator::class.java).name
        registerNavigator(patentPayName, lazy(LazyThreadSafetyMode.NONE) { PatentPayNavigator(hostLazy.value) })
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered on resume but removed only on stop, so it stays attached
        // while the fragment is paused but still started.
        viewModel.registrar.register(viewModel.listener)
    }

    override fun onStop() {
        super.onStop()
        viewModel.registrar.unregister(viewModel.listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation a content fragment is already present, so binding the view model and
        // replacing the screen only run when none exists, for example on the first launch.
        getFeatureContentFragment() ?: run {
            viewModel.bind(this)
            replaceScreen(AgentProcessFragment())
        }
    }
}
