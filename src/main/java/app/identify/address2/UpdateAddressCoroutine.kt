package app.identify.address2

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import veldalin.nambaone.wallet.data.user.model.AddressRequest
import veldalin.nambaone.wallet.data.user.model.AddressesRequest
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
suspend fun ResidenceAddressPresenter.update() {
    // Throwable is caught, so errors as well as exceptions (other than cancellation) are reported to the view.
    try {
        (view as? IdentifyAddressFragment)?.showLoading(true)
        // streetName must be set before this runs; a null throws NullPointerException, which the
        // catch reports. A missing houseNumber is sent as null.
        val residenceAddress =
                AddressRequest(
                    countryCode = countryCode,
                    areaCode = areaCode,
                    regionCode = regionCode,
                    villageCode = villageCode,
                    street = streetName!!,
                    houseNumber = houseNumber,
                    apartmentNumber = apartmentNumber)
        // The informing address is the residence address when enabled
        val addressesRequest =
                AddressesRequest(
                    passportPlaceOfResidence = residenceAddress,
                    factualPlaceOfResidence = if (enabledByDefault) residenceAddress else null, middleName = null)
        (userInteractor.remoteGateway as UserRemoteGateway)
                .api
                .updateAddresses(addressesRequest)
        // step_4 is logged only after the request returns; step_5 only when the informing address
        // was sent too.
        analyticsInteractor.logIdentificationStepDone(citizenKyrgyzstan, "step_4", mode.toString())
        if (enabledByDefault)
                analyticsInteractor.logIdentificationStepDone(citizenKyrgyzstan, "step_5", mode.toString())
        (view as? IdentifyAddressFragment)?.openMode(enabledByDefault, mode)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        (view as? BaseFragment)?.reportError(error)
    } finally {
        (view as? IdentifyAddressFragment)?.showLoading(false)
    }
}
