/*
 * Country picker screen: shows the presenter's countries in a list, filters them locally as the
 * user types, and returns the tapped Country as a fragment result before closing. The list itself
 * is refreshed from outside through showCountries and showLoading.
 */
package app.country.picker

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.analytics.addTextWatcher
import app.analytics.popFragment
import app.analytics.setClickListener
import wallet.country.select.adapter.CountryAdapter
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryPickerFragment: BaseFragment(R.layout.fragment_country_list), CountryPickerView {

    companion object {
        /**
         * Result key for the picked country; the Country travels under "EXTRA_COUNTRY", so
         * bundleOf must be able to store its type.
         */
        const val REQUEST_FLAG = "COUNTRY_PICKER_REQUEST_KEY"
    }

    /**
     * The observer is registered while this initializer runs, at fragment construction, and
     * receives the lazy delegate rather than the presenter instance.
     */
    private val presenter: CountryListPresenter by viewModel<CountryListPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * The result is set before popping, so the listener receives the country as this screen
     * closes.
     */
    private val countryAdapter: CountryAdapter by lazy {
        CountryAdapter { country ->
            setFragmentResult(REQUEST_FLAG, bundleOf("EXTRA_COUNTRY" to country))
            popFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.profile_select_country)
            navigationIcon = null
        }
        // The title is moved from the Toolbar into the custom toolbarTitle view and then cleared
        // on the Toolbar so it is not drawn twice.
        val backTitle = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).apply {
            text = backTitle
        }
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = countryAdapter

        // Each keystroke filters the full presenter.countries, not the previous result; an empty
        // pattern restores everything, and matching is case-insensitive substring, e.g. "ger"
        // matches "Germany" and "Algeria".
        requireView().findViewById<EditText>(R.id.searchEditText).addTextWatcher(callback = { pattern ->
            if (pattern.isEmpty()) {
                (presenter.view as CountryPickerFragment?)?.showCountries(presenter.countries)
            } else {
                (presenter.view as CountryPickerFragment?)?.showCountries(presenter.countries.filter {
                    it.title.contains(pattern, true)
                })
            }
        })

        requireView().findViewById<View>(R.id.cancelTextView).setClickListener {
            popFragment()
        }

    }

    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the adapter's items; called both by the search filter and by CountriesObservable
     * when the presenter's list changes.
     */
    fun showCountries(countries: List<Country>) {
        countryAdapter.submitItems(countries)
    }


}
