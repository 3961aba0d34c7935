/*
 * Sends the address held on the presenter to the server, logs identification analytics and hands
 * the fragment on to its next screen, with a loading indicator around the work. The request is
 * built from the presenter fields as they stand, so those must already reflect the form. Analytics
 * and navigation only happen after updateAddresses returns without throwing; any Throwable is
 * reported to the fragment instead.
 */
package app.ui.settings.toggle

import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.user.model.AddressRequest
import veldalin.nambaone.wallet.data.user.model.AddressesRequest

suspend fun updateAddressCoroutine(presenter: OfflineAddressPresenter) = try {
    val offlineFragment = presenter.view as OfflineAddressFragment?
    if (offlineFragment != null) {
        offlineFragment.showLoading(true)
    } else null
    val country = presenter.country
    // A null country gives a null countryCode in the request; nothing here stops the send.
    val code = country?.code
    var area = presenter.area
    var region = presenter.region
    var street = presenter.street
    var houseNumber = presenter.houseNumber
    var apartmentNumber = presenter.apartmentNumber
    // The presenter's area is sent as areaCode.
    val addressRequest = AddressRequest(
        countryCode = code,
        areaCode = area,
        region = region,
        street = street,
        houseNumber = houseNumber,
        apartmentNumber = apartmentNumber
    )
    // The same address doubles as the residence address when includeFullRequest is set
    val addressesRequest = AddressesRequest(
        passportPlaceOfResidence = addressRequest,
        factualPlaceOfResidence = if (presenter.includeFullRequest) addressRequest else null,
        middleName = null
    )
    var userInteractor = presenter.userInteractor
    val remoteGateway = userInteractor.remoteGateway as UserRemoteGateway
    // If this call throws, no analytics event is logged and no navigation happens.
    remoteGateway.api.updateAddresses(addressesRequest)
    presenter.analyticsInteractor.logIdentificationStepDone(
        isLocalIdentification = presenter.citizenKyrgyzstan,
        stepIdent = "step_2",
        typeIdentity = presenter.mode.toString()
    )
    // Example: includeFullRequest true logs step_2 and then step_3; false logs only step_2.
    if (presenter.includeFullRequest) {
        presenter.analyticsInteractor.logIdentificationStepDone(
            isLocalIdentification = presenter.citizenKyrgyzstan,
            stepIdent = "step_3",
            typeIdentity = presenter.mode.toString()
        )
    } else null
    // The view is read again after the suspending call, so a view that is gone by now is skipped.
    val secondFragment = presenter.view as OfflineAddressFragment?
    if (secondFragment != null) {
        secondFragment.navigateToMode(presenter.includeFullRequest, presenter.mode)
    } else null
} catch (t: Throwable) {
    (presenter.view as BaseFragment?)?.reportError(t)
} finally {
    // This runs after success, failure or cancellation alike, so the loading indicator is always
    // cleared when a view is attached.
    val fragment = presenter.view as OfflineAddressFragment?
    if (fragment != null) {
        fragment.showLoading(false)
    } else null
}
