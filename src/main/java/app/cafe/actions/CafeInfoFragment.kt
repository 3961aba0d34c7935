/*
 * Shows one cafe: header details, a row of category tabs and a dish list, filled through showCafe,
 * showTabsAndDishes and showLoading. Tabs and dishes are linked by a tab's String tag equalling
 * Dish.categoryId. Scrolling the list selects a tab, and selecting a tab scrolls the list. Each of
 * the two listeners detaches the other while it acts, so the pair does not feed back into itself.
 * Both listeners are attached in onResume and removed in onPause.
 */
package app.cafe.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kg.nambaway.client.R.id as ClientId
import kotlinx.android.synthetic.main.fragment_cafe_info.*
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.food.cafe.CafeInfo
import app.food.cafe.Dish
import app.food.cafe.FoodTag
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import app.ui.util.getThemeColor
import app.ui.dialog.createTintedDrawable
import app.ui.dialog.setupInsetsListener
import app.analytics.setClickListener
import app.di.DependencyResolver.parametersOf
import app.auth.pin.findRegisteredNavigator
import app.analytics.popFragment
import kotlinx.coroutines.launch

class CafeInfoFragment : BaseFragment(R.layout.fragment_cafe_info), CafeInfoType {

    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter. Taps open the dish dialog, and the select action adds the dish to the cart.
     */
    private val dishAdapterLazy = lazy { CafeSuggestionAdapter(DishDialogLauncher(this), DishSelectHandler(this)) }
    /**
     * Throws if the argument is missing or not a String; see CafeIdArgument.
     */
    val id: String by ArgumentProperty(CafeIdArgument(EXTRA_CAFE_ID, null))
    private val titleText: String? by ArgumentProperty(CafeTitleProperty(EXTRA_CAFE_TITLE, null))

    // The presenter is bound to the fragment lifecycle through the observer
    val presenterLazy = lazy(
        LazyThreadSafetyMode.NONE,
        PresenterProvider(this, null, null, FragmentViewModelStoreFactory(this), { parametersOf(id) }),
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    private val cafeInfoAdapterLazy = lazy(AdapterFactory)
    /**
     * Looked up on the first openCafeDetails call.
     */
    private val holderLazy = lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(CafeSuggestionType::class.java) }
    /**
     * Needs a context, so it is built after attachment and then reused for every tab scroll.
     */
    private val smoothScrollerLazy = lazy { TopSmoothScroller(requireContext()) }

    object AdapterFactory : () -> CafeInfoAdapter {
        override fun invoke() = CafeInfoAdapter()
    }

    // Selects the tab matching the category of the first completely visible dish
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Detached so the select() call below does not run scrollToTap, which would start a
            // smooth scroll against the user's own scroll.
            tabLayout.removeOnTabSelectedListener(tabListener)
            val layoutManager = dishRecyclerView.layoutManager as LinearLayoutManager
            // This is -1 when no item is fully visible, for example with an empty list, and then
            // the tabs are left as they are.
            var index = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (index != -1) {
                val item = dishAdapterLazy.value[index] as Dish
                val tabLayout = tabLayout
                val currentSelectedTab = tabLayout.selectedTabPosition
                index = 0
                val count = tabLayout.tabCount
                if (count > 0) {
                    // Walks the tabs in order and stops at a missing tab, at a tag that is not a
                    // String, or at a matching tab that is already selected. Example: tags a, b,
                    // c, selected tab 0, dish category b. Tab 1 matches and is selected, tab 2 is
                    // checked, and the loop ends at count 3.
                    do {
                        val current = index++
                        val tab = tabLayout.getTabAt(current) ?: break
                        val tag = (tab.tag as? String) ?: break
                        if (tag == item.categoryId) {
                            if (current == currentSelectedTab) {
                                break
                            }
                            tabLayout.getTabAt(current)?.select()
                        }
                    } while (index < count)
                }
            }
            tabLayout.addOnTabSelectedListener(tabListener)
        }
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        /**
         * Reselecting the current tab also scrolls, so a tap returns to that category's first
         * dish.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val safeTab = tab ?: return
            scrollToTap(safeTab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val safeTab = tab ?: return
            scrollToTap(safeTab)
        }
    }

    private val scrollListener = ScrollListener()
    private val tabListener = TabSelectedListener()

    // The scroll listener is detached while scrolling to the tab's first dish
    private fun scrollToTap(tab: TabLayout.Tab) {
        val key = (tab.tag as? String) ?: return
        dishRecyclerView.removeOnScrollListener(scrollListener)
        val adapter = dishAdapterLazy.value
        // First dish in adapter order with this category; -1 leaves the list where it is.
        val position = adapter.items.indexOfFirst {
            it.categoryId == key
        }
        if (position != -1) {
            smoothScrollerLazy.value.targetPosition = position
            (dishRecyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScrollerLazy.value)
        }
        dishRecyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Removes what onResume adds, so repeated pause and resume cycles do not stack duplicate
     * listeners.
     */
    override fun onPause() {
        super.onPause()
        tabLayout.removeOnTabSelectedListener(tabListener)
        dishRecyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title comes from the optional title argument, and the tinted back arrow pops this
        // fragment.
        with(actionBar) {
            title = titleText
            val tintColor = getThemeColor(R.attr.colorHighEmphasisOnPrimary)
            navigationIcon = requireContext().createTintedDrawable(R.drawable.ic_arrow_back_black, tintColor)
            setNavigationOnClickListener { popFragment() }
        }

        // Taps run the presenter's calculateOrder in a coroutine launched on the presenter.
        actionContainer.setClickListener {
            presenterLazy.value.let { presenter -> presenter.launch { presenter.calculateOrder() } }
        }

        // Set on each new view; the lazy adapters are the same instances across view recreation.
        dishRecyclerView.adapter = dishAdapterLazy.value
        recyclerView.adapter = cafeInfoAdapterLazy.value

        // Here container is the layout's view of that name, not the onCreateView parameter.
        container?.setupInsetsListener()
        appBarLayout.setOnApplyWindowInsetsListener(ActionBarInsetsListener(this))
        dishRecyclerView.setOnApplyWindowInsetsListener(BottomPaddingInsetsListener.INSTANCE)
        actionContainer.setOnApplyWindowInsetsListener(ContentBottomInsetsListener.INSTANCE)
        presenterLazy.value.let { presenter -> presenter.launch { presenter.loadCafe() } }
    }

    /**
     * Reveals the views that showLoading(true) hides, except the tab row, which showTabsAndDishes
     * controls.
     */
    fun showCafe(cafe: CafeInfo) {
        dishRecyclerView.visibility = View.VISIBLE
        bottomDivider.visibility = View.VISIBLE
        collapseContent.visibility = View.VISIBLE
        imageView.loadImage(cafe.image)
        topTextView.text = cafe.title
        averageCheckTextView.text = cafe.averageOrder.format().toString()
        workingTimeTextView.text = cafe.workTime
        deliveryTextView.text = cafe.deliveryPrice.format().toString()
        cafeInfoAdapterLazy.value.submitItems(cafe.additionalInfo)
    }

    fun showTabsAndDishes(items: List<FoodTag>, dish: List<Dish>) {
        items.forEach { item ->
            tabLayout.newTab().apply {
                text = item.title
                // This tag is what ScrollListener and scrollToTap compare with Dish.categoryId.
                tag = item.id
            }.let {
                // Only the first tab added, while the row is still empty, is selected.
                tabLayout.addTab(it, tabLayout.tabCount == 0)
            }
        }
        tabLayout.visibility = if (items.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        dishAdapterLazy.value.submitItems(dish)
    }

    fun openCafeDetails() {
        holderLazy.value.openCafe(id)
    }

    fun setButtonLoading(isLoading: Boolean) {
        progressButton.setLoading(isLoading)
    }

    fun showLoading(isLoading: Boolean) {
        // The !! throws if the fragment has no view, so this must only be called while the view
        // exists.
        val progressBar = view?.findViewById<View>(ClientId.progressBar)!!
        progressBar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Views are hidden only on true. False removes the progress bar and leaves the content
        // hidden until showCafe and showTabsAndDishes reveal it.
        if (isLoading) {
            bottomDivider.visibility = View.GONE
            collapseContent.visibility = View.GONE
            dishRecyclerView.visibility = View.GONE
            tabLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Here container is the parent ViewGroup passed in, which may be null.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    
    companion object {
        /**
         * Same literal as CafeIdArgument.EXTRA_CAFE_ID, the key the id delegate actually reads.
         */
        private const val EXTRA_CAFE_ID = "EXTRA_CAFE_ID"
        private const val EXTRA_CAFE_TITLE = "EXTRA_CAFE_TITLE"
    }

    override fun onResume() {
        super.onResume()
        dishRecyclerView.addOnScrollListener(scrollListener)
        tabLayout.addOnTabSelectedListener(tabListener)
    }
}
