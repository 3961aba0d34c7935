package app.identity.personal

import veldalin.nambaone.wallet.data.user.model.PersonalInfoRequest

suspend fun IdentifyNamePresenter.update() {
    try {
        view?.showLoading(true)
        // firstName and lastName must be set first; a null one throws here and is reported like a
        // failed request.
        userInteractor.remoteGateway.userApi.updatePersonalInfo(PersonalInfoRequest(firstName!!, lastName!!, middleName))
        analyticsInteractor.logIdentificationStepResult(isFirst = initialized, stepName = "step_1", launchMode = "$mode")
        view?.showResult(mode = mode)
    } catch (exception: Throwable) {
        view?.reportError(exception)
    } finally {
        // The loader is hidden on success and on failure.
        view?.showLoading(false)
    }
}
