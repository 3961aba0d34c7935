/*
 * Lists food categories in a RecyclerView through a one-type MultiTypeAdapter. loadCategories runs
 * when the view is created and fetches from FoodInteractor's repository in the view lifecycle's
 * scope, with the swipe layout's refresh listener set to a MainRefreshListener on this fragment.
 * The indicator shows during each load, and a failure is logged and reported. A tapped category
 * replaces the parent fragment's screen with CafeFragment, which carries the category id and
 * title.
 */
package app.cafe.refresh

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.cafe.layout.CafeFragment
import app.food.cafe.FoodCategory
import app.food.gateway.FoodInteractor
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

/**
 * First tab of the food screen: the food categories. Tapping a category opens its cafés in
 * CafeFragment; pull-to-refresh loads the categories again.
 */
class FoodMenuFragment : BaseFragment(R.layout.fragment_food_menu), RefreshListener {

    private val foodInteractor: FoodInteractor by inject()

    /**
     * Created lazily on first use; its click lambda opens the tapped category.
     */
    private val adapter by lazy { CategoryAdapter { openCategory(it) } }

    /** A page of the food screen's pager: back is the pager's (FoodOrderFragment), as on the history page. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FoodMenuFragment.adapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(MainRefreshListener(this))
        loadCategories()
    }

    fun loadCategories() {
        // In the view lifecycle's scope, a load still running when the view is destroyed is
        // cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view is read inside the coroutine and may be null; the safe calls then skip the
            // indicator.
            val swipeRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            swipeRefresh?.isRefreshing = true
            try {
                // On an exception submitItems is not called, so the list already shown stays as it
                // was.
                adapter.submitItems(foodInteractor.repository.getFoodCategories())
            } catch (e: Throwable) {
                Timber.e(e)
                reportError(e)
            } finally {
                // The finally block stops the indicator on success, on failure and on cancellation
                // alike.
                swipeRefresh?.isRefreshing = false
            }
        }
    }

    /** The cafés of the category replace the whole food screen, which stays on the back stack. */
    private fun openCategory(category: FoodCategory) {
        // requireParentFragment throws if this page is not nested in a parent fragment.
        requireParentFragment().replaceScreen(
            CafeFragment().withArguments(
                CafeFragment.EXTRA_CATEGORY_ID to category.id,
                CafeFragment.EXTRA_CATEGORY_TITLE to category.title
            )
        )
    }

    private class CategoryAdapter(onItemClickListener: (FoodCategory) -> Unit) : MultiTypeAdapter<FoodCategory>() {
        init {
            // Each FoodCategory row is built by CategoryViewHolder with the shared click lambda.
            registerHolder(FoodCategory::class.java) { parent -> CategoryViewHolder(parent, onItemClickListener) }
        }
    }

    private class CategoryViewHolder(parent: ViewGroup, onItemClickListener: (FoodCategory) -> Unit) :
        ItemViewHolder<FoodCategory>(R.layout.item_food_category, parent, onItemClickListener) {

        private val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
        private val titleView: TextView = itemView.findViewById(R.id.textView)

        override fun bindItem(item: FoodCategory) {
            imageView.loadImage(item.image)
            titleView.text = item.title
        }
    }
}
