/*
 * Loads the residence address lists and the user for the address screen, with the loading
 * indicator shown throughout and hidden afterwards.
 */
package app.identify.address2

import app.ui.focus.BaseFragment
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
suspend fun ResidenceAddressPresenter.load() {
    try {
        (view as? IdentifyAddressFragment)?.showLoading(true)
        // Throws ClassCastException if the gateway has another type; the catch below reports it.
        residenceAddresses = (userInteractor.remoteGateway as veldalin.nambaone.wallet.data.user.api.UserRemoteGateway).getResidenceAddresses()
        bindUser(userInteractor.loadUser()!!)
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as an error.
        throw cancellation
    } catch (error: Exception) {
        (view as? BaseFragment)?.reportError(error)
    } finally {
        (view as? IdentifyAddressFragment)?.showLoading(false)
    }
}
