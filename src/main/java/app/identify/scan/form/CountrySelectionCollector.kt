/*
 * Takes each emitted country list, finds the country whose code equals the presenter's requestId,
 * logs the view and shows that country's title on the view.
 */
package app.identify.scan.form

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.Country

internal class CountrySelectionCollector(private val presenter: IdentifyFormPresenter) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        value.find { it.code == presenter.requestId }?.let { country ->
            timber.log.Timber.tag("____").d(presenter.coroutineContextView.toString())
            presenter.coroutineContextView?.setCountryName(country.title)
        }
    }
}
