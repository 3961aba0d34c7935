/*
 * Collects the local store's country flow into CountrySelectionCollector and suspends for as long
 * as that flow keeps emitting.
 */
package app.identify.scan.form

internal class ObserveCountriesTask(private val presenter: IdentifyFormPresenter) {
    suspend fun observe() {
        (presenter.userInteractor.localGateway as veldalin.nambaone.wallet.data.user.api.UserStoreImpl).countries
            .collect(CountrySelectionCollector(presenter))
    }
}
