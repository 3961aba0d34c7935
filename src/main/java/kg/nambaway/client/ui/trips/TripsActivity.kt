/*
 * Hosts two trip tabs, search and the user's own trips, in a pager under a toolbar with an up
 * arrow. The presenter hands over the profile through initVars, and the tab strip is shown only
 * for an authorized profile. A "page" extra in the launching intent picks the starting tab. Screen
 * states switch a full-screen dialog between its loading, warning and hidden states.
 */
package kg.nambaway.client.ui.trips

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.trips.own_trips.OwnTripListFragment
import kg.nambaway.client.ui.trips.search.SearchTripFragment
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility

import kotlinx.android.synthetic.main.activity_trips.*

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import androidx.fragment.app.FragmentStatePagerAdapter

class TripsActivity : MvpLocalizedCompatActivity(), TripsView {

    /**
     * Stays null until the presenter calls initVars.
     */
    var profile: Profile? = null

    /**
     * The presenter instance comes from the Koin container, and Moxy ties it to this activity.
     */
    val presenter: TripsPresenter by moxyPresenter {
        get<TripsPresenter>()
    }

    override fun initVars(profile: Profile) {
        this.profile = profile
        // For an unauthorized profile, the pager still holds both pages; only the tabs for
        // switching between them are hidden.
        trip_tabs.setVisibility(profile.authorized)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.taxi_menu_trips))

        trip_pager.adapter = PagerAdapter(this, supportFragmentManager, 2)
        trip_tabs.setupWithViewPager(trip_pager)
        // For example, page 1 opens on own trips, while a missing extra or key falls back to 0,
        // the search tab.
        intent.extras?.let {
            val page = it.getInt("page", 0)
            trip_pager.currentItem = page
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Warning leaves the dialog as it is, Error shows its warning state with the generic error
     * text, and any other state hides it.
     */
    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }
            is ScreenState.Warning -> {

            }
            is ScreenState.Error -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "WARNING", null, getString(R.string.taxi_error))
            }
            else -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            }
        }
    }

    class PagerAdapter(val context: Context, fm: FragmentManager, val countTabs: Int) : FragmentStatePagerAdapter(fm, 1) {
        /**
         * Only position 1 maps to own trips; every other position, including any beyond the count,
         * yields a new search fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> {
                    OwnTripListFragment()
                }
                else -> {
                    SearchTripFragment()
                }
            }
        }

        /**
         * Titles follow the same split as getItem, so each tab label matches its page.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1) {
                context.getString(R.string.taxi_trip_title_own)
            } else {
                context.getString(R.string.taxi_trip_title_search)
            }
        }

        override fun getCount() = countTabs
    }
}
