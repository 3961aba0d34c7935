/*
 * Sends the entered names, then logs completion and opens the next step.
 */
package app.identity.personal

import veldalin.nambaone.wallet.data.user.model.PersonalInfoRequest

suspend fun IdentifyNamePresenter.update() {
    try {
        view?.showLoading(true)
        (userInteractor.remoteGateway as app.user.data.UserRestGateway).userApi.updatePersonalInfo(PersonalInfoRequest(firstName!!, lastName!!, middleName))
        analyticsInteractor.logIdentificationStepDone(isCitizenKyrgyzstan, "step_1", "$mode")
        view?.openNextStep(mode)
    } catch (exception: Throwable) {
        // Failures, including a null name at !!, are reported; finally hides loading either way.
        view?.reportError(exception)
    } finally {
        view?.showLoading(false)
    }
}
