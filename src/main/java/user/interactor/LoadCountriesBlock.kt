/*
 * Fetches the citizenship list from the remote user API, stores it in the local store's countries
 * state, and returns the same list.
 */
package user.interactor

import app.user.data.UserRestGateway
import veldalin.nambaone.wallet.data.user.api.UserStoreImpl

class LoadCountriesBlock(private val interactor: UserInteractor) {

    suspend operator fun invoke(): List<*> {
        val paymentCountryList = (interactor.remoteGateway as UserRestGateway).userApi.getCitizenshipList()
        (interactor.localGateway as UserStoreImpl).countries.value = paymentCountryList
        return paymentCountryList
    }
}
