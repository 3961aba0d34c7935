package app.country.picker

import kotlinx.coroutines.CoroutineScope

/** Keeps the presenter's countries in step with the stored list. */
internal fun ObserveCountriesCoroutine(presenter: CountryListPresenter): suspend CoroutineScope.() -> Unit =
    { presenter.observeCountries() }

/** Loads the country list from the server into the store. */
internal fun LoadCountriesCoroutine(presenter: CountryListPresenter): suspend CoroutineScope.() -> Unit =
    { presenter.loadCountries() }
