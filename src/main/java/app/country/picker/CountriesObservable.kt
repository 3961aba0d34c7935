/*
 * Property delegate that pushes each newly assigned country list to the presenter's
 * CountryPickerFragment via showCountries; with no attached view the update is dropped.
 */
package app.country.picker

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.user.model.Country

class CountriesObservable(owner: Any?, initialValue: List<Country>, private val presenter: CountryListPresenter): ObservableProperty<List<Country>>(
    initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Country>, newValue: List<Country>) {
        (presenter.view as CountryPickerFragment?)?.showCountries(newValue)
    }
}
