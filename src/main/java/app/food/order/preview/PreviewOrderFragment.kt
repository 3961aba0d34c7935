/*
 * Shows an order's dishes and cost summary before confirmation, then opens the confirm screen. The
 * presenter is resolved lazily with the cafe id from the arguments. A lifecycle observer added at
 * construction receives the lazy holder itself. Item lists arrive through showItems, which diffs
 * them into the adapter and leaves the screen once the list is empty.
 */
package app.food.order.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.cafe.order.PreviewAdapter
import app.cafe.order.PreviewDiffCallback
import app.cafe.order.picker.ConfirmOrderFragment
import app.di.DependencyResolver.parametersOf
import app.food.cafe.OrderDish
import app.food.router.FoodRouter
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class PreviewOrderFragment : BaseFragment(R.layout.fragment_preview_order),
    PreviewOrderContract {
    /**
     * Kept as the Lazy itself so it can be handed to the lifecycle observer in init. The
     * parameters lambda reads cafeId only when the presenter is first resolved.
     */
    private val presenterDelegate: Lazy<PreviewOrderPresenter> = lazy(
        LazyThreadSafetyMode.NONE,
        PresenterLazyProvider(
            this,
            ViewModelStoreProvider(this)
        ) { parametersOf(cafeId) }
    )
    private val presenter by presenterDelegate
    /**
     * The delegate gets a null default, so it has no fallback value when the argument is missing.
     */
    private val cafeId by ArgumentProperty(CafeIdArgumentDelegate(key = "EXTRA_CAFE_ID", default = null))
    private val navigator: PreviewOrderView by lazy(LazyThreadSafetyMode.NONE, NavigatorProvider(this))
    /**
     * Building the adapter reads presenter, so its first use also resolves the presenter.
     */
    private val adapter by lazy { PreviewAdapter(presenter) }

    init {
        // Registered during construction so the observer is in place before any lifecycle event
        // fires.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterDelegate, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.food_new_order)
                setNavigationOnClickListener { popFragment() }
            }

        // Copies the title set above into the custom title view. The toolbar's own title is then
        // cleared so the text appears only once.
        val toolbarTitle = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<Toolbar>(R.id.toolbar).title
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<TextView>(R.id.toolbarTitle).text = toolbarTitle

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
            .findViewById<Toolbar>(R.id.toolbar).title = ""
        // A fresh view is created on each onViewCreated, so the divider is added once per view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            // Throws ClassCastException if the navigator is not a FoodRouter.
            val router = navigator as FoodRouter
            replaceScreen(
                router.fragment, ConfirmOrderFragment().withArguments("cardId" to cafeId)
            )
        }
    }

    fun showItems(items: List<OrderDish>) {
        // The old list is captured before a new list is assigned rather than mutated, so DiffUtil
        // compares two distinct lists.
        val oldItems = adapter.items
        adapter.items = items.toMutableList()
        val newItems = adapter.items

        // With move detection on, a reordered dish is dispatched as a move rather than a removal
        // plus an insertion.
        val diffResult = DiffUtil.calculateDiff(PreviewDiffCallback(oldItems, newItems), true)
        diffResult.dispatchUpdatesTo(adapter)
        // Uses view?. so the call does nothing once the view is gone. The button is hidden for an
        // empty list.
        view?.findViewById<ProgressButton>(R.id.progressButton)?.isVisible = items.isNotEmpty()
        // An empty order closes the screen, for example after the last dish is removed.
        if (items.isEmpty()) popFragment()
    }

    fun showLoading(isLoading: Boolean) {
        // requireView throws when no view exists.
        requireView().findViewById<ProgressButton>(R.id.progressButton)
            .setLoading(isLoading)
    }

    companion object
}
