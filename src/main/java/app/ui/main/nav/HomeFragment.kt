/*
 * Hosts the bottom-navigation home screen. It keeps one child fragment per tab in a map keyed by
 * menu item id and switches tabs by hiding and showing fragments and capping their lifecycle, not
 * by replacing them. onViewCreated wires the bar and QR button listeners and refills the map from
 * child fragments the manager restored. onViewStateRestored then checks the home item on the bar.
 * Back from any other tab returns to home, and back from home finishes or pops the activity. When
 * a feature content fragment is present, all tab setup is skipped.
 */
package app.ui.main.nav

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.android.ext.android.getKoin
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import app.analytics.finishOrPopBack
import app.analytics.getFeatureContentFragment
import app.history.transaction.HistoryFragment
import app.agent.ProfileFragment
import app.deeplink.screens.MainFeedFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.focus.BaseView
import app.ui.scan.QrScannerFragment
import app.wallet.presenter.WalletFragment
import common.extensions.addBackCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class HomeFragment : BaseFragment(R.layout.fragment_home), BaseView {

    /**
     * Created on first access by Koin against this fragment's own ViewModelStore. The same Lazy is
     * also given to a lifecycle observer.
     */
    @JvmField val analyticsPresenter: Lazy<HomeAnalyticsPresenter>

    /**
     * Entries are created on a tab's first selection or recovered from restored children. Nothing
     * in this class removes them.
     */
    private val fragmentsByTab = SparseArrayCompat<Fragment>()

    init {
        val presenter = lazy(LazyThreadSafetyMode.NONE) {
            getKoin().getViewModel(
                null,
                null,
                { ViewModelOwner(viewModelStore, this) },
                HomeAnalyticsPresenter::class,
                null
            )
        }
        lifecycle.addObserver(FragmentLifecycleObserver(presenter, this))
        analyticsPresenter = presenter
    }

    @SuppressLint("RestrictedApi")
    override public fun onViewCreated(
        view : View,
        savedInstanceState : android.os.Bundle?
    ){
        super.onViewCreated(view, savedInstanceState)


        // When getFeatureContentFragment returns a fragment, the bar and button get no listeners
        // and no tab fragments are tracked.
        if (getFeatureContentFragment() != null) {
            return
        }
        view.findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(
            BottomNavSelectListener(this))

        view.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(
            QrPaymentClickListener(this)
        )

        // Only an empty map is refilled. Restored children are matched to tabs by type, so a
        // restored WalletFragment is stored under R.id.itemWallet and selectTab reuses it instead
        // of creating a second instance.
        if (fragmentsByTab.isEmpty()) {
            childFragmentManager.fragments.forEach {
                val tabId = when (it) {
                    is MainFeedFragment -> R.id.itemHome
                    is WalletFragment -> R.id.itemWallet
                    is QrScannerFragment -> R.id.itemQr
                    is HistoryFragment -> R.id.itemHistory
                    is ProfileFragment -> R.id.itemProfile
                    else -> {
                        // Children of any other type are left out of the map.
                        return@forEach
                    }
                }
                fragmentsByTab.put(tabId, it)
            }
        }

        val coordinator = view.findViewById<ViewGroup>(kg.nambaway.client.R.id.coordinator)

        coordinator.setupInsetsListener()
    }

    // The bar's own state is restored after onViewCreated: it names the tab left shown, which selectTab hides.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        //select default tab after restoring all states
        if (getFeatureContentFragment() == null) {
            view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemHome
        }
    }

    public fun selectTab(@IdRes tabId : Int) {
        // A tab's first selection creates its fragment from the HomeTab with the matching id. An
        // id not in the enum throws IllegalArgumentException.
        if (fragmentsByTab.indexOfKey(tabId) < 0) {
            val tabType = HomeTab.values().firstOrNull {
                it.tabId == tabId
            } ?: throw IllegalArgumentException("Unknown tabId=$tabId")

            fragmentsByTab.put(
                tabId, when (tabType) {
                    HomeTab.HOME -> MainFeedFragment()
                    HomeTab.WALLET -> WalletFragment()
                    HomeTab.QR -> QrScannerFragment()
                    HomeTab.HISTORY -> HistoryFragment()
                    HomeTab.PROFILE -> ProfileFragment()
                }
            )
        }

        // The back handler and selectQrTab call this before the bar's checked item changes, so at
        // that point it still names the outgoing tab whose fragment is hidden.
        val selectedItemId = view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId
        childFragmentManager.commit {
            if (selectedItemId != tabId) {
                val previousFragment = fragmentsByTab[selectedItemId]
                if (previousFragment != null) {
                    // A tab being left, added or still pending its add, is hidden and capped at
                    // CREATED, so it no longer reaches STARTED or RESUMED.
                    hide(previousFragment)
                    setMaxLifecycle(previousFragment, Lifecycle.State.CREATED)
                }
            }
            // The tag joins the fragment's class name and the tab id, for example
            // MainFeedFragment's full name, then '_' and the itemHome id. This lets
            // findFragmentByTag tell whether this tab's fragment is already in the manager.
            val tag = fragmentsByTab[tabId]!!::class.java.name + '_' + tabId
            // an already added fragment without a tag match leaves the transaction uncommitted
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                if (fragmentsByTab[tabId]!!.isAdded) {
                    return
                }
                add(R.id.fragment_tab_container, fragmentsByTab[tabId]!!, tag)
            } else {
                // An added fragment found by tag is shown, and the CREATED cap it got when it was
                // left is lifted back to RESUMED.
                if (fragmentsByTab[tabId]!!.isAdded) {
                    show(fragmentsByTab[tabId]!!)
                    setMaxLifecycle(fragmentsByTab[tabId]!!, Lifecycle.State.RESUMED)
                } else {
                    // Found by tag but not added: it is attached, and add runs only if isAdded is
                    // still false after the attach call.
                    attach(fragmentsByTab[tabId]!!)
                    if (fragmentsByTab[tabId]!!.isAdded) {
                        return
                    }
                    add(R.id.fragment_tab_container, fragmentsByTab[tabId]!!, tag)
                }
            }
        }

    }

    public override fun onCreate(savedInstanceState : android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Any existing backCallback is removed before a new handler is registered with this
        // fragment as its lifecycle owner.
        backCallback?.remove()
        requireActivity().onBackPressedDispatcher.addBackCallback(this) {
            val selectedItemId = view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId
            // selectTab never changes the bar's checked item, so after switching to home the first
            // menu item is checked here by hand.
            if (selectedItemId != R.id.itemHome) {
                selectTab(R.id.itemHome)
                view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(0).isChecked = true
            } else {
                requireActivity().finishOrPopBack()
            }
        }
    }

    public fun selectQrTab() {
        this.selectTab(R.id.itemQr)
        // Index 2 is the third menu item, which this code checks to match the QR tab.
        view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(2).isChecked = true
    }
    /**
     * selectTab looks up a tab here by its menu id to choose which fragment class to create.
     */
    public enum class HomeTab(val tabId: Int) {
        HOME(R.id.itemHome),
        WALLET(R.id.itemWallet),
        QR(R.id.itemQr),
        HISTORY(R.id.itemHistory),
        PROFILE(R.id.itemProfile);

        companion object
    }
}
