/*
 * Loads the countries on the IO dispatcher with the loading indicator shown, and reports any
 * exception to the presenter's view.
 */
package app.identify.scan.form

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.interactor.LoadCountriesBlock

internal class LoadPassportTask(private val presenter: IdentifyFormPresenter) {
    suspend fun load() {
        try {
            presenter.coroutineContextView?.showLoading(true)
            withContext(Dispatchers.IO) { LoadCountriesBlock(presenter.userInteractor)() }
        } catch (e: Exception) {
            presenter.coroutineContextView?.reportError(e)
        } finally {
            // Runs on success and on failure, so the indicator is always hidden.
            presenter.coroutineContextView?.showLoading(false)
        }
    }
}
