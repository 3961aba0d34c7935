package app.identify.address2

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import veldalin.nambaone.wallet.data.user.model.AddressRequest
import veldalin.nambaone.wallet.data.user.model.AddressesRequest

@Suppress("TooGenericExceptionCaught")
suspend fun ResidenceAddressPresenter.update() {
    // Throwable is caught, so errors as well as exceptions are reported to the view.
    try {
        (view as? IdentifyAddressFragment)?.showLoading(true)
        // streetName and houseNumber must be set before this runs; a null throws
        // NullPointerException, which the catch reports.
        val residenceAddress =
                AddressRequest(
                    countryId = countryCode,
                    areaId = areaCode,
                    regionId = regionCode,
                    cityId = villageCode,
                    streetName = streetName!!,
                    houseNumber = houseNumber!!,
                    flatNumber = apartmentNumber)
        // The informing address is the residence address when enabled
        val addressesRequest =
                AddressesRequest(
                    residence = residenceAddress,
                    informing = if (enabledByDefault) residenceAddress else null)
        (userInteractor.remoteGateway as UserRemoteGateway)
                .userApi
                .updateAddresses(addressesRequest)
        // step_4 is logged only after the request returns; step_5 only when the informing address
        // was sent too.
        analyticsInteractor.logEvent(citizenKyrgyzstan, "step_4", mode.toString())
        if (enabledByDefault)
                analyticsInteractor.logEvent(citizenKyrgyzstan, "step_5", mode.toString())
        (view as? IdentifyAddressFragment)?.openMode(enabledByDefault, mode)
    } catch (error: Throwable) {
        (view as? BaseFragment)?.reportError(error)
    } finally {
        (view as? IdentifyAddressFragment)?.showLoading(false)
    }
}
