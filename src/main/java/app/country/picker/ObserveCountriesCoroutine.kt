/*
 * Collects the user store's countries flow, assigning each emission to the presenter's countries
 * until the flow ends or is cancelled.
 */
package app.country.picker

import kotlinx.coroutines.flow.collect
import veldalin.nambaone.wallet.data.user.api.UserStoreImpl

internal suspend fun CountryListPresenter.observeCountries() {
    (userInteractor.localGateway as UserStoreImpl).countries.collect {
        countries = it
    }
}
