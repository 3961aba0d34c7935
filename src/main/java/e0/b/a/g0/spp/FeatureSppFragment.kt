/*
 * Hosts the service-payment flow in a container fragment that picks its first inner screen from
 * the parcelled Launch argument. Construction wires a lazily created FeatureSppPresenter to the
 * lifecycle. onCreate registers navigators under interface names, and onViewCreated replaces the
 * content with the screen for the launch mode. onResume and onStop attach and detach the
 * presenter's payment event channel from the event registrar. Events that arrive while the channel
 * is attached are handled by the presenter, which swaps screens in this fragment.
 */
package e0.b.a.g0.spp

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.getFeatureContentFragment
import app.navigation.ArgumentProperty
import app.wallet.client.common.util.MainThreadChecker
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import app.ui.fragment.holder.FlowExitNavigator
import app.ui.fragment.router.DetailsScreenRouter
import app.ui.fragment.router.FragmentRouteHolder
import app.scanner.fragment.FragmentDelegate
import app.scanner.fragment.FragmentHolder
import app.scanner.fragment.FragmentNoopHelper
import app.spp.payment.SppPaymentFragment
import app.spp.insets.actionbar.SppServiceListFragment
import app.spp.servicelist.ServicesListFragment
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class FeatureSppFragment :
  BaseFragment(R.layout.fragment_container),
  FeatureSppView,
  NavigatorRegistry by NavigatorRegistryImpl() {

  companion object {
    /**
     * The Launch is stored under EXTRA_LAUNCH_MODE, the same key the mode property reads back.
     */
    fun newInstance(launch: Launch) = FeatureSppFragment().apply {
      withArguments("EXTRA_LAUNCH_MODE" to launch)
    }
  }

  /**
   * This block runs when the fragment is constructed. The observer receives the lazy itself, so
   * the presenter is only created on first access. It is built through the resolver with a
   * ViewModelOwner backed by this fragment's viewModelStore. The lazy uses no locking.
   */
  private val presenter: FeatureSppPresenter by run {
    val owner = { ViewModelOwner(viewModelStore, this) }
    val lazyPresenter = lazy(LazyThreadSafetyMode.NONE) {
      DependencyResolver.getViewModel(this, null, null, owner, FeatureSppPresenter::class, null)
    }
    // Binds the presenter to this fragment's lifecycle
    lifecycle.addObserver(FragmentLifecycleObserver(lazyPresenter, this))
    lazyPresenter
  }

  // Launch mode read from the fragment arguments
  private val mode: Launch by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
    val value = thisRef.arguments?.get("EXTRA_LAUNCH_MODE")
    // A present value of any other type throws ClassCastException with this message; a Launch is
    // returned as it is.
    if (value != null && value !is Launch) {
      throw ClassCastException("Property for EXTRA_LAUNCH_MODE has different class type")
    }
    value as Launch
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If a content fragment is already there, it is kept, so a recreated view does not reset the
    // flow to its first screen.
    if (getFeatureContentFragment() != null) {
      return
    }

    // Example: Category("42") opens SppServiceListFragment with id "42" and an empty second
    // argument. Any Launch subclass other than Empty, Category or Payload returns without
    // replacing anything.
    val fragment = when (val m = mode) {
      Empty -> ServicesListFragment()
      is Category -> SppServiceListFragment.newInstance(m.id, "")
      is Payload -> SppPaymentFragment.newInstance(m.id, m.identifier, m.amount)
      else -> return
    }
    replaceScreen(fragment)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each navigator is registered lazily under the name of its base navigator interface
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    // Six navigators are registered the same way, each under the name found for its class. The
    // object is only built when its lazy value is first read. Each check throws
    // IllegalStateException if onCreate runs off the main thread.
    val marker = findBaseNavigatorDescendantInterface(FragmentNoopHelper::class.java).name
    registerNavigator(marker, lazy(LazyThreadSafetyMode.NONE) {
      FragmentNoopHelper(
        this
      )
    })
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    val markerFragmentDelegate = findBaseNavigatorDescendantInterface(FragmentDelegate::class.java).name
    registerNavigator(markerFragmentDelegate, lazy(LazyThreadSafetyMode.NONE) {
      FragmentDelegate(
        this
      )
    })
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    val markerFragmentHolder = findBaseNavigatorDescendantInterface(FragmentHolder::class.java).name
    registerNavigator(markerFragmentHolder, lazy(LazyThreadSafetyMode.NONE) {
      FragmentHolder(
        this
      )
    })
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    val markerFragmentRouter = findBaseNavigatorDescendantInterface(DetailsScreenRouter::class.java).name
    registerNavigator(markerFragmentRouter, lazy(LazyThreadSafetyMode.NONE) {
      DetailsScreenRouter(
        this
      )
    })
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    registerNavigator(findBaseNavigatorDescendantInterface(FragmentRouteHolder::class.java).name, lazy(LazyThreadSafetyMode.NONE) {
      FragmentRouteHolder(this)
    })
    check(MainThreadChecker.isMainThread()) { "Navigator has to be registered from main thread" }
    registerNavigator(findBaseNavigatorDescendantInterface(FlowExitNavigator::class.java).name, lazy(LazyThreadSafetyMode.NONE) {
      FlowExitNavigator(this)
    })
  }

  /**
   * If the presenter was not created yet, this access creates it. The channel stays registered
   * from resume until stop, so each registration here is paired with the next onStop.
   */
  override fun onResume() {
    super.onResume()
    presenter.interactor.register(
      presenter.eventHandler
    )
  }

  override fun onStop() {
    super.onStop()
    presenter.interactor.unregister(
      presenter.eventHandler
    )
  }

  /**
   * Parcelable base of the launch modes; Empty, Category and Payload each provide a CREATOR to
   * rebuild it from the arguments bundle.
   */
  abstract class Launch : Parcelable
}
