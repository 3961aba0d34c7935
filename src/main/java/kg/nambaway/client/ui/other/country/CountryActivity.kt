/*
 * Shows the countries supplied by CountryPresenter and turns a tap into a profile update. The
 * presenter sends the profile through showProfile and then the list through showCountryList, which
 * feeds both the adapter and the spacing decoration. A tap copies the country's name, code and
 * mask into that profile and passes it to updateProfile. When the save succeeds, onAction returns
 * RESULT_OK and closes the screen.
 */
package kg.nambaway.client.ui.other.country

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.other.country.list.CountryAdapter
import kg.nambaway.client.util.ui.UiUtils
import kotlinx.android.synthetic.main.activity_country_list.*
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CountryActivity : MvpLocalizedCompatActivity(), CountryView {

    /**
     * Stays true when the intent has no extras; if extras exist but lack is_russian,
     * Bundle.getBoolean gives false.
     */
    private var isRussianLanguage: Boolean = true
    /**
     * Set by showProfile; a tap before that would throw, because the listener reads it.
     */
    lateinit var profile: Profile
    lateinit var adapter: CountryAdapter
    var countryList: List<Country> = emptyList()

    val presenter by moxyPresenter { get<CountryPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_list)
        initToolbar()

        intent.extras?.let {
            isRussianLanguage = it.getBoolean("is_russian")
        }

        // Built with the still-empty list; showCountryList later passes the real items in through
        // setItems.
        adapter = CountryAdapter(this, countryList, isRussianLanguage, object : CountryAdapter.CountrySelectedListener {
            override fun onCountrySelected(country: Country) {
                // The chosen name and the mask are both asserted non-null, so a country missing
                // either throws here instead of being saved.
                profile.country = (if (isRussianLanguage) country.nameRu else country.nameEn)!!
                profile.countryCode = country.countryCode
                profile.phoneMask = country.mask!!
                presenter.updateProfile(profile)
            }
        })

        rv_country.adapter = adapter
        rv_country.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the last row gets no bottom gap: with 5 countries, position 4 gets 0 and
                // positions 0 to 3 get space_small_s.
                outRect.bottom = if (countryList.size - 1 == parent.getChildAdapterPosition(view))
                    0 else resources.getDimensionPixelSize(R.dimen.space_small_s)
            }
        })
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = getString(R.string.taxi_country_list)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onAction(profileIsSaved: Boolean) {
        // The result Intent carries no data, so the caller only learns that the save completed.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun showCountryList(countryList: List<Country>) {
        // The item decoration reads this list to find the last item
        this.countryList = countryList
        adapter.setItems(countryList)
        // An empty list shows the warning text as a snackbar, while the Warning state itself only
        // hides the dialog.
        val screenState = if (countryList.isEmpty()) ScreenState.Warning(getString(R.string.taxi_empty_list)) else ScreenState.Success()
        showScreenState(screenState)
        if (countryList.isEmpty()) UiUtils.showSnackBar(getString(R.string.taxi_empty_list), this)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Only Loading leaves the fullscreen dialog showing; every other state hides it, and Error
     * also needs a non-null message for its snackbar.
     */
    override fun showScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }
            is ScreenState.Success -> UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            is ScreenState.Warning -> UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            is ScreenState.Error -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
                UiUtils.showSnackBar(screenState.errorMessage!!, this)
            }
            else -> UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
        }
    }
}
