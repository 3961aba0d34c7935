/*
 * Runs a two-tab food screen, with a view pager showing the menu and the order history and a
 * bottom navigation bar beside it. Selecting a bottom tab is handled by BottomTabSelectedListener.
 * Changing the page checks the bottom menu item at the same index. The back button first returns
 * the pager to DEFAULT_PAGE and only pops the fragment from there. Window insets are routed to the
 * coordinator, action bar and bottom bar, and the status bar style is switched in onResume and
 * onPause.
 */
package app.cafe.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.clearLightStatusBar
import app.analytics.getFeatureContentFragment
import app.analytics.popFragment
import app.analytics.setLightStatusBar
import app.cafe.menu.OrderFoodHistoryFragment
import app.cafe.refresh.FoodMenuFragment
import app.ui.dialog.PageChangeListener
import app.ui.dialog.ViewPagerAttachListener
import app.ui.dialog.ViewPagerDetachListener
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import e0.b.a.h0.tabs.TabItem
import e0.b.a.h0.tabs.TabPagerAdapter
import kotlinx.android.synthetic.main.fragment_order_food.*
import veldalin.wallet.nambaone.R

class FoodOrderFragment : BaseFragment(R.layout.fragment_order_food) {
    companion object {

        /**
         * Page index the back handler returns to; index 0 is the menu tab in the list built in
         * onViewCreated.
         */
        const val DEFAULT_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes any callback held in backCallback from the dispatcher, so it does not also react
        // to back presses alongside the one below.
        backCallback?.remove()
        // Bound to this fragment's lifecycle, so it reacts only while the fragment is started. For
        // example, on the history tab (1) back moves to the menu tab (0), and a second back pops.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewPager.currentItem != DEFAULT_PAGE) {
                viewPager.currentItem = DEFAULT_PAGE
            } else {
                popFragment()
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getFeatureContentFragment() returns a fragment, every tab, listener and inset setup
        // below is skipped and the pager gets no adapter.
        if (getFeatureContentFragment() != null) return

        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            setNavigationOnClickListener { popFragment() }
        }

        // List order fixes page positions: 0 is FoodMenuFragment and 1 is
        // OrderFoodHistoryFragment. Titles call getString each time they are read.
        val fragments = listOf(
                object : TabItem {
                    override fun createFragment(): Fragment = FoodMenuFragment()

                    override val title: String get() = getString(R.string.food)
                },
                object : TabItem {
                    override fun createFragment(): Fragment = OrderFoodHistoryFragment()

                    override val title: String get() = getString(R.string.food_history)
                },
        )
        // Uses childFragmentManager so the page fragments are nested inside this fragment.
        viewPager.adapter = TabPagerAdapter(childFragmentManager, fragments)
        bottomNavigation.setOnNavigationItemSelectedListener(
                BottomTabSelectedListener(
                        this
                )
        )

        // Keep the checked bottom tab in sync with the pager: the listener is added on attach
        // and removed on detach (or right away while the pager is still detached).
        val pager = viewPager
        // Position indexes the bottom menu directly, so the menu needs at least as many items as
        // there are pages, in the same order.
        val pageChangeListener = PageChangeListener { position: Int ->
            bottomNavigation.menu.getItem(position)
                    .isChecked = true
        }
        if (ViewCompat.isAttachedToWindow(pager)) {
            pager.addOnPageChangeListener(pageChangeListener)
        } else {
            pager.addOnAttachStateChangeListener(ViewPagerAttachListener(pager, pager, pageChangeListener))
        }
        if (!ViewCompat.isAttachedToWindow(pager)) {
            pager.removeOnPageChangeListener(pageChangeListener)
        } else {
            pager.addOnAttachStateChangeListener(ViewPagerDetachListener(pager, pager, pageChangeListener))
        }

        // Three separate inset listeners are set: the coordinator, the toolbar bar and the bottom
        // bar each handle their own edge.
        coordinator.setupInsetsListener()
        actionBar.setOnApplyWindowInsetsListener(NavTopInsetsListener.INSTANCE)
        bottomNavigation.setOnApplyWindowInsetsListener(
                NavBottomInsetsListener.INSTANCE
        )
    }

    /**
     * Installs the inset listener on the parent container before the base class inflates this
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets the light status bar on leaving, undoing the clear done in onResume while this screen
     * is visible.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().setLightStatusBar()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().clearLightStatusBar()
    }
}
