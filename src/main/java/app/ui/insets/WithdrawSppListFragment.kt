/*
 * Shows a two-column grid of withdrawal services for the WithdrawType passed in the fragment
 * arguments. On view creation it sets up the toolbar, title, list and insets, then asks the
 * presenter to load that type's services. The presenter writes results into the public adapter and
 * toggles the shimmer through showLoading. Tapping a service replaces the screen with
 * WithdrawPayloadFragment for that service's id.
 */
package app.ui.insets

import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.android.ext.android.getKoin
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.fragment.hosts.mixed.WithdrawSppNavigatorImpl
import app.navigation.ArgumentProperty
import app.ui.dialog.SpacingItemDecoration
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.focus.injectNavigator
import org.koin.androidx.viewmodel.ViewModelOwner
import app.wallet.list.WithdrawType
import app.wallet.list.toolbar.WithdrawPayloadFragment
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

internal class WithdrawSppListFragment : BaseFragment(R.layout.fragment_withdraw_spp_list),
    WithdrawSppListView {

    companion object;

    // Presenter is created lazily and bound to the fragment lifecycle
    private val presenter: WithdrawSppListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the presenter from Koin, scoped to this fragment's viewModelStore so it is kept
        // as a ViewModel; the .also block runs once when the fragment is constructed and registers
        // the observer with the Lazy delegate.
        getKoin().getViewModel(
            null, null, { ViewModelOwner(viewModelStore, this) },
            WithdrawSppListPresenter::class, null
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    /**
     * Resolved on first use; the click handler below casts it to WithdrawSppNavigatorImpl to reach
     * its host fragment.
     */
    private val navigator: WithdrawSppNavigator by lazy(LazyThreadSafetyMode.NONE) {
        injectNavigator<WithdrawSppNavigator>().value
    }
    /**
     * A non-WithdrawType value throws ClassCastException with an explicit message, while a missing
     * value fails at the final cast to non-null WithdrawType.
     */
    private val sppType: WithdrawType by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_WITHDRAW_SPP_TYPE")
        if (value != null && value !is WithdrawType) {
            throw ClassCastException("Property for EXTRA_WITHDRAW_SPP_TYPE has different class type")
        }
        value as WithdrawType
    }
    /**
     * Public so the presenter can submit loaded items into it directly; a click opens
     * WithdrawPayloadFragment for the item's id with the withdraw action as title.
     */
    val adapter = SppAdapter {
        val fragment = (navigator as WithdrawSppNavigatorImpl).fragment
        fragment.replaceScreen(WithdrawPayloadFragment.newInstance(it.id, fragment.getString(R.string.action_withdraw)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set on the inner Toolbar, copied into toolbarTitle, then cleared on the
        // Toolbar so only toolbarTitle displays it.
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setTitle(R.string.action_withdraw)
            toolbar.setNavigationOnClickListener { popFragment() }
            val actualTitle = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = actualTitle
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        with(requireView().findViewById<TextView>(R.id.titleTextView)) {
            setText(sppType.nameResId)
        }
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            adapter = this@WithdrawSppListFragment.adapter
            // Passes 8dp, converted to pixels, for both spacing arguments of
            // SpacingItemDecoration.
            layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(this, fragmentDpToPx(8), fragmentDpToPx(8)))
        }

        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).setOnApplyWindowInsetsListener(WindowInsetsPadder.INSTANCE)
        // Loading starts only after the adapter is attached, because the presenter submits its
        // results into that adapter.
        presenter.load(sppType)
    }

    /**
     * Exactly one of the shimmer placeholder and the content layout is visible at a time.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.shimmerView).visibility = if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.expandableLayout).visibility = if (isLoading) View.GONE else View.VISIBLE
    }

}
