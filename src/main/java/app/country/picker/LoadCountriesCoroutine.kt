/*
 * Runs LoadCountriesBlock on Dispatchers.IO behind the progress bar, reporting any exception
 * through the attached fragment; finally hides the bar on every exit path.
 */
package app.country.picker

import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.interactor.LoadCountriesBlock

internal suspend fun CountryListPresenter.loadCountries() {
    try {
        (view as CountryPickerFragment?)?.showLoading(true)
       withContext(Dispatchers.IO) {
           LoadCountriesBlock(userInteractor)()
        }
    } catch (e: Exception) {
        (view as BaseFragment?)?.reportError(e)
    } finally {
        (view as CountryPickerFragment?)?.showLoading(false)
    }
}
