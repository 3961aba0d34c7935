/*
 * Shows loading and fetches residence addresses before the user, because bindUser resolves codes
 * against them, then binds and hides loading; any failure, including a null user, hides loading
 * and is reported through the view.
 */
package app.identify.address

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway

suspend fun IdentifyActualAddressPresenter.loadActualAddress() {
    try {
        view?.showLoading(true)
        residenceAddresses = ((userInteractor.remoteGateway as UserRemoteGateway).getResidenceAddresses())
        val user = userInteractor.getUser()
        bindUser(user!!)
        view?.showLoading(false)
    } catch (e: Exception) {
        view?.showLoading(false)
        val castedView = view as BaseFragment?
        if (castedView != null) {
            castedView.reportError(e)
        }
    }
}
