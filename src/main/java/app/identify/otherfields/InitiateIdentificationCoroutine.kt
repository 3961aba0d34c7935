/*
 * Submits the other-fields form and advances the flow. It shows loading, then sends any email and
 * the personal info through the user API. For identity-level modes it resubmits or starts an
 * application, then logs analytics and replaces the screen by mode. A failure at any step skips
 * the remaining steps and is passed to the view. Loading is hidden in every case.
 */
package app.identify.otherfields

import app.analytics.replaceScreen
import e0.b.a.g0.i.q0.b.bank.IdentifyBankFragment
import app.identify.result.IdentifyResultFragment
import app.identity.AbstractProfileMode
import app.identity.IdentityLevelBase
import veldalin.nambaone.wallet.data.user.model.EmailRequest
import veldalin.nambaone.wallet.data.user.model.PersonalInfoRequest
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication

internal suspend fun IdentifyOtherFieldsPresenter.initiateIdentification()
{
    try
    {
        view?.showLoading(true)
        // An empty email sends no update request, so only a non-empty value reaches the API.
        email.takeIf { it.isNotEmpty() }?.let { email -> (userInteractor.remoteGateway as app.user.data.UserRestGateway).userApi.updateEmail(EmailRequest(email)) }
        (userInteractor.remoteGateway as app.user.data.UserRestGateway).userApi.updatePersonalInfo(PersonalInfoRequest(gender = gender, occupation = otherInfo))
        (mode as? IdentityLevelBase)?.let {
            // The application is loaded with force = true before branching. Active gets a selfie
            // resubmission with an empty JSON object as the body. Absent gets the agreement, then
            // a submission. Other states send nothing more.
            when (val application: IdentityApplication = identityInteractor.loadApplication(force = true)) {
                is IdentityApplication.Active -> (identityInteractor.restGateway as app.identify.remote.IdentityRemoteGateway).api.resubmitSelfie("{}")
                is IdentityApplication.Absent -> {
                    identityInteractor.sendAgreement(true)
                    identityInteractor.restGateway.submitIdentity()
                }
                else -> {}
            }
        }
        // Logged only after all requests above succeed, with "final" as the step name.
        analyticsInteractor.logIdentificationStepDone(isCitizenKyrgyzstan, "final", mode.toString())

        // A mode matching neither branch leaves the screen unchanged. Both branches cast the view
        // to OtherFieldsFragment.
        when(mode)
        {
            is IdentityLevelBase -> view?.let { (it as OtherFieldsFragment).replaceScreen(IdentifyResultFragment()) }
            is AbstractProfileMode -> view?.let { (it as OtherFieldsFragment).replaceScreen(IdentifyBankFragment()) }

        }

    }
    catch (throwable: Throwable)
    {
        // Any throwable from the requests or casts above ends up here instead of propagating.
        view?.reportError(throwable)
    }
    finally
    {
        // Runs after success and failure alike, so loading is always turned off.
        view?.showLoading(false)
    }
}
