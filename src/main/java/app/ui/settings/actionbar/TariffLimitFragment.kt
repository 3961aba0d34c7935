/*
 * Shows a two-tab screen that switches between a list of profile limits and a two-column grid of
 * tariffs. onViewCreated sets up the toolbar, the tabs, both adapters and the grid spacing, then
 * fills both lists from FaqAndLimitsSource. Tapping a tariff replaces the screen with
 * TariffLimitInfoFragment through the navigator found by lookupNavigator, while limit rows ignore
 * taps. The view model is tied to the fragment lifecycle by an observer added when the delegate is
 * created.
 */
package app.ui.settings.actionbar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.fragment.hosts.FragmentHost
import app.tariff.limitinfo.TariffLimitInfoFragment
import app.ui.focus.BaseFragment
import app.ui.profile.limits.FaqAndLimitsSource
import app.ui.util.addSpacing
import kotlinx.android.synthetic.main.fragment_tariff_limit.*
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class TariffLimitFragment :
    BaseFragment(R.layout.fragment_tariff_limit),
    TariffLimitView {

    companion object {
        const val initialPosition = 0
    }

    /**
     * The also block runs once, at construction and before onCreate, so the observer is registered
     * before any lifecycle callback.
     */
    private val viewModel: TariffLimitViewModel by viewModel<TariffLimitViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * NONE skips locking, so this must be read only on the main thread, and its only read is in
     * the tariff click handler.
     */
    private val presenter: LimitItemsAdapter by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(LimitItemsAdapter::class.java) }

    // Adapters

    private val tariffAdapter =
        ProfileTariffAdapter { tariff ->
            val router = presenter as FragmentHost
            val type = tariff.type
            val titleResId = tariff.titleResId
            router.navigator.replaceScreen(TariffLimitInfoFragment.newInstance(type, titleResId))
        }

    /**
     * Empty listener, so tapping a limit row does nothing.
     */
    private val limitAdapter = LimitAdapter {}

    // Fragment life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(actionBar) {
            with(findViewById<Toolbar>(R.id.toolbar)) {
                setTitle(R.string.profile_faq)
                setNavigationOnClickListener {
                    popFragment()
                }
            }
            // The title is shown by the custom title view instead of the toolbar itself
            val title = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<TextView>(R.id.toolbarTitle).text = title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        // Tabs are keyed by their string ids, and the second argument preselects the limits tab.
        tabsRadioGroup.setTabs(
            intArrayOf(
                R.string.profile_limit,
                R.string.profile_tariff,
            ),
            R.string.profile_limit,
        )
        // The callback gets the chosen tab's string id: the limits tab shows the list and its
        // header, and the tariffs tab shows only the grid.
        tabsRadioGroup.onTabChanged = {
            limitsRecyclerView.isVisible = it == R.string.profile_limit

            limitHeader.isVisible = it == R.string.profile_limit

            tariffsRecyclerView.isVisible = it == R.string.profile_tariff
        }
        limitsRecyclerView.adapter = limitAdapter
        tariffsRecyclerView.adapter = tariffAdapter
        val horizontalSpacing = fragmentDpToPx(8)
        val verticalSpacing = fragmentDpToPx(8)
        tariffsRecyclerView.addSpacing(
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing,
        )
        // Two columns, so tariff cards sit in pairs with the 8dp spacing added above.
        tariffsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        container.setOnApplyWindowInsetsListener(ActionBarInsetsListener(this))
        // Items are submitted through the view model's attached view, and when that view is null
        // the safe calls skip both lists, which then stay empty.
        val model = viewModel
        (model.view as TariffLimitFragment?)?.limitAdapter?.submitItems(FaqAndLimitsSource.getLimitItems())
        (model.view as TariffLimitFragment?)?.tariffAdapter?.submitItems(FaqAndLimitsSource.getTariffItems())
    }
}
