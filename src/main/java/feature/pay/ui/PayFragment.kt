/*
 * Hosts the payment flow inside a container layout. On creation it registers three navigators,
 * each built lazily, under the names of their navigator interfaces. Once its view exists, it hands
 * the payment link from its arguments to a presenter, which shows a preview screen through
 * openLink. The presenter is resolved lazily as a view model scoped to this fragment. Its event
 * handler is registered with the event registrar on resume and unregistered on stop.
 */
package feature.pay.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.getFeatureContentFragment
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.payment.ui.PaymentPreviewFragment
import app.ui.focus.BaseFragment
import app.ui.fragment.holder.FlowExitNavigator
import app.ui.fragment.router.DetailsScreenRouter
import app.ui.fragment.router.FragmentRouteHolder
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class PayFragment : BaseFragment(R.layout.fragment_container), PayView, NavigatorRegistry by NavigatorRegistryImpl(){
    companion object Factory {
        /**
         * The key must match the one PaymentLinkArgument reads, or paymentLink throws on first
         * read.
         */
        fun newInstance(paymentLink: String): PayFragment = PayFragment().withArguments("EXTRA_PAYMENT_LINK" to paymentLink)
    }
    /**
     * The also block runs when the fragment is constructed and passes the Lazy itself to the
     * observer. The presenter is therefore resolved only on first read, which must happen after
     * attach, because the view model store is unavailable before then.
     */
    val presenter: PayPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PresenterFactory(this, null, null, StoreOwnerProvider(this), null)
    ).also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    private val paymentLink: String by ArgumentProperty(PaymentLinkArgument("EXTRA_PAYMENT_LINK", null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check throws IllegalStateException off the main thread, guarding the registry that
        // the non-synchronized lazy navigators rely on.
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        // The navigator is keyed by the name of the interface found for its class, so lookups must
        // use that interface name, not the concrete class.
        registerNavigator(
            findBaseNavigatorDescendantInterface(DetailsScreenRouter::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { DetailsScreenRouter(this) }
        )
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FragmentRouteHolder::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FragmentRouteHolder(this) }
        )
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "Navigator has to be registered from main thread" }
        registerNavigator(
            findBaseNavigatorDescendantInterface(FlowExitNavigator::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { FlowExitNavigator(this) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A feature screen is already shown in the container
        if (getFeatureContentFragment() != null) return

        // Attaching first matters because the presenter reaches this fragment only through its
        // view, and openLink does nothing without it.
        presenter.attachView(this)
        presenter.openLink(paymentLink)
    }

    override fun onResume() {
        super.onResume()
        // Registration from here on lets events reach the presenter's channel while the screen is
        // visible.
        presenter.sseEventInteractor.register(presenter.eventHandler)
    }
    override fun onStop() {
        super.onStop()
        presenter.sseEventInteractor.unregister(presenter.eventHandler)
    }

    fun openLink(link:String){
        // The preview screen replaces whatever the container currently shows.
        replaceScreen(PaymentPreviewFragment.newInstance(link))
    }

}
