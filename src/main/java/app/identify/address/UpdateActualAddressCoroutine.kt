/*
 * Sends the form's address to the server, logs the step and moves to the next screen, reporting
 * any failure through the view. The loading indicator stays on for the whole call and is turned
 * off in finally, whether the call succeeds or fails.
 */
package app.identify.address

import app.analytics.replaceScreen
import app.identify.otherfields.OtherFieldsFragment
import app.identity.IdentityNavigator
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.data.user.api.UserRemoteGateway
import veldalin.nambaone.wallet.data.user.model.AddressRequest
import veldalin.nambaone.wallet.data.user.model.AddressesRequest

/**
 * A null streetName throws at the !! below and goes to the catch like any other failure.
 */
suspend fun IdentifyActualAddressPresenter.updateActualAddress() {
    try {
        view?.showLoading(true)
        ((userInteractor.remoteGateway as UserRemoteGateway).api.updateAddresses(
            AddressesRequest(
                null,
                AddressRequest(
                    countryCode, areaCode, regionCode, villageCode,
                    street = streetName!!, houseNumber = houseNumber,
                    apartmentNumber = apartmentNumber
                ),
                null
            )
        ))
        // Runs only after updateAddresses returns without throwing, so a failed update neither
        // logs nor navigates.
        analyticsInteractor.logIdentificationStepDone(
            citizenKyrgyzstan, "step_5", mode.toString()
        )
        val castedView = view as ActualAddressFragment?
        if (castedView != null) {
            // The next screen is created with the same mode, so the flow keeps its launch mode.
            castedView.navigatorLazy.value.fragment.replaceScreen(
                OtherFieldsFragment.IdentifyModeFactory.create(mode)
            )
        }
    } catch (e: Throwable) {
        val castedView = view as BaseFragment?
        if (castedView != null) {
            castedView.reportError(e)
        }
    } finally {
        view?.showLoading(false)
    }
}
