/*
 * Shows a two-column grid of Spps for the transfer type passed in the fragment's arguments, and
 * opens the withdraw payload screen for a tapped Spp. On view creation it sets up the toolbar, the
 * title taken from the type, the grid with 8dp spacing, and inset handling. It then launches a
 * load on the presenter. The load shows a shimmer in place of the content, fetches Spps for the
 * type's service ids and submits them to the adapter. Each update is skipped when the presenter
 * has no attached view.
 */
package app.transfer.spplist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.client.wallet.hosts.dialog.SppListHost as TransferSppListRouterImpl
import app.navigation.ArgumentProperty
import app.ui.dialog.SpacingItemDecoration
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.insets.SppAdapter
import app.wallet.insets.recycler.TransferType
import app.wallet.list.toolbar.WithdrawPayloadFragment
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawSppListFragment : BaseFragment(R.layout.fragment_withdraw_spp_list), SppListView {

    private val presenter: TransferSppListPresenter by viewModel<TransferSppListPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    private val router: SppListViewState by lazy(LazyThreadSafetyMode.NONE) {
        TransferSppListRouterImpl(this)
    }

    /**
     * A value of another type throws a ClassCastException that names the key. A missing argument
     * passes this check but still fails at the final cast, because the property is non-null.
     */
    private val sppType: TransferType by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(TRANSFER_TYPE)
        if (value != null && value !is TransferType) {
            throw ClassCastException("Property for $TRANSFER_TYPE has different class type")
        }
        value as TransferType
    }

    /**
     * A tap passes the Spp's id and the transfer action string to the payload screen. The concrete
     * host's fragment serves as the transaction target and supplies the string.
     */
    private val sppAdapter = SppAdapter(
        onItemClickListener = { spp ->
            val routerImpl = router as TransferSppListRouterImpl
            val fragment = routerImpl.fragment
            replaceScreen(
                fragment,
                WithdrawPayloadFragment.newInstance(spp.id, fragment.getString(R.string.action_transfer))
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarLayout = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(toolbarLayout) {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.action_transfer)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { this@WithdrawSppListFragment.popFragment() }
            // Same pattern as the request screen: the title is moved from the Toolbar into the
            // toolbarTitle view.
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        // This is the first read of sppType, so a fragment built without newInstance fails here.
        requireView().findViewById<TextView>(R.id.titleTextView).setText(sppType.nameResId)

        // Initialize RecyclerView
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = sppAdapter
        }

        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = GridLayoutManager(
                requireContext(),  // Context
                2,  // Number of columns
                GridLayoutManager.VERTICAL,  // Orientation
                false  // Reverse layout
            )
            // The same 8dp, converted to pixels, is used for both horizontal and vertical spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    this@with,
                    horizontalSpace = fragmentDpToPx(8),
                    verticalSpace = fragmentDpToPx(8),
                )
            )
        }

        val container = requireView().findViewById<ViewGroup>(R.id.container)
        setupInsetsListener(container)
        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        // Only the top system inset is applied, as top padding, and the toolbar's other padding is
        // kept. The insets are returned unchanged.
        toolbar.setOnApplyWindowInsetsListener { insetsView, insets ->
            insetsView.setPadding(
                insetsView.paddingLeft,
                insets.systemWindowInsetTop,
                insetsView.paddingRight,
                insetsView.paddingBottom
            )
            insets
        }

        // The type is read once before launching, so the coroutine does not touch the fragment
        // arguments.
        val type = sppType
        presenter.launch {
            try {
                // Each step re-reads presenter.view and casts it to this class, skipping the step
                // when no view is attached.
                presenter.view?.let { (it as WithdrawSppListFragment).showLoading(true) }

                // A null servicesIds list is passed as an empty list.
                val sppList = presenter.withdrawInteractor.loadSpps(type.servicesIds.orEmpty())
                presenter.view?.let { (it as WithdrawSppListFragment).sppAdapter.submitItems(sppList) }
                presenter.view?.let { (it as WithdrawSppListFragment).showLoading(false) }
            } catch (e: Exception) {
                // On failure the loading state set above is reset and the error is shown.
                presenter.view?.let { (it as WithdrawSppListFragment).showLoading(false) }
                // The error is reported through the view cast to BaseFragment, after the shimmer
                // has been hidden.
                presenter.view?.let { (it as BaseFragment).reportError(e) }
            }
        }
    }

    /**
     * The shimmer and expandableLayout always have opposite visibility: true shows only the
     * shimmer, and false shows only the content.
     */
    fun showLoading(isLoading: Boolean) {

        requireView().findViewById<View>(R.id.shimmerView).isVisible = isLoading
        requireView().findViewById<View>(R.id.expandableLayout).isVisible = !isLoading
    }

    companion object {

        private const val TRANSFER_TYPE = "EXTRA_TRANSFER_SPP_TYPE"

        /**
         * Stores the type under TRANSFER_TYPE, the key that sppType reads and casts back.
         */
        fun newInstance(type: TransferType) = WithdrawSppListFragment().apply {
            withArguments(TRANSFER_TYPE to type)
        }
    }
}
