/*
 * Shows the offline identification info screen and routes its toolbar exit item and three buttons
 * into the identity flow. The presenter is created lazily through FragmentViewModelProvider and
 * handed to a lifecycle observer registered at construction. Button handlers log an analytics
 * click through the presenter, then reach the IdentityNavigator by casting the registered
 * navigator through NavigatorHolder.
 */
package identify.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceInActivity
import app.analytics.setClickListener
import app.identity.Cancelled
import app.identity.IdentityFragment
import app.identity.IdentityNavigator
import app.auth.pin.findRegisteredNavigator
import feature.di.NavigatorHolder
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class IdentifyInfoFragment :
    BaseFragment(R.layout.fragment_identify_info),
    IdentifyInfoView {

    /**
     * Looked up once, on first access. Every cast below assumes this object also implements
     * NavigatorHolder and that its navigator is an IdentityNavigator; otherwise a
     * ClassCastException is thrown.
     */
    val component: IdentifyInfoNavigator by lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(IdentifyInfoNavigator::class.java) }

    /**
     * The provider is the lazy initializer, so the presenter is resolved only when value is first
     * read.
     */
    private val presenter: Lazy<IdentifyInfoPresenter> =
        lazy(
            LazyThreadSafetyMode.NONE,
            FragmentViewModelProvider(this, null, null, FragmentStoreOwnerProvider(this), null)
        )


init {
    // Registered in the constructor so the observer is attached before any lifecycle event reaches
    // the fragment.
    lifecycle.addObserver(
        FragmentLifecycleObserver(
            presenter,
            this
        )
    )
}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar: VeldalinToolbar =
            requireView().findViewById(R.id.actionBar)
       val toolbar: Toolbar = actionBar.findViewById(R.id.toolbar)

        toolbar.navigationIcon = null
        toolbar.inflateMenu(R.menu.exit)
        toolbar.setNavigationOnClickListener { popFragment() }
        // Only the exit item navigates, but returning true marks every menu item click as handled.
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.itemExit) {
                ((component as NavigatorHolder).navigator as IdentityNavigator).openIdentifyScreen()
            }
            true
        }
        // The toolbar title is copied into the custom title view and then cleared, so it is shown
        // only once.
        val title = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle)
            .also {
                it.text = title
            }
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        val backButton: View = requireView().findViewById(R.id.leftTextView)
        // Logs the click, then replaces the screen with IdentityFragment in the Cancelled state.
        // Nothing navigates while the presenter has no attached view.
        backButton.setClickListener(
            callback = {
                val infoPresenter = presenter.value
                infoPresenter.analyticsInteractor.logIdentificationClick("offline_ident_screen", "profi")
                val infoView = infoPresenter.view
                if (infoView != null) {
                    (((infoView as IdentifyInfoFragment).component as NavigatorHolder).navigator as IdentityNavigator).activity
                        .replaceInActivity(IdentityFragment.newInstance(Cancelled))
                }
            }
        )
        // If no app can handle the view intent, startActivity throws ActivityNotFoundException.
        val webSiteButton: View = requireView().findViewById(R.id.rightTextView)
        webSiteButton.setClickListener(
            callback = {
                val router = (component as NavigatorHolder).navigator as IdentityNavigator
                // Opens the list of branches in 2GIS
                val uri = Uri.parse("https://2gis.kg/bishkek/branches/70000001019372262")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                router.activity.startActivity(intent)
            }
        )
        // Follows the same pattern as the back button, but logs the advanced option and opens
        // advanced identification.
        val startButton: View = requireView().findViewById(R.id.progressButton)
        startButton.setClickListener(
            callback = {
                val infoPresenter = presenter.value
                infoPresenter.analyticsInteractor.logIdentificationClick("offline_ident_screen", "advanced")
                val infoView = infoPresenter.view
                if (infoView != null) {
                    (((infoView as IdentifyInfoFragment).component as NavigatorHolder).navigator as IdentityNavigator)
                        .openAdvancedIdentification()
                }
            }
        )
    }
}
