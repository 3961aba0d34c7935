package identity.interactor

import app.identify.remote.IdentityRemoteGateway
import app.identify.remote.IdentityStateHolder
import veldalin.nambaone.wallet.data.identify.model.AgreementRequest
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication

/**
 * Interactor responsável por:
 * - obtém o status do Identity no gateway remoto (REST) ou, sem recarga, no gateway local
 * - atualiza o StateFlow do gateway local com o resultado
 * - encaminha o agreement para a API
 */
class IdentityInteractor(
    val restGateway: IdentityRestGateway,
    val localGateway: IdentityLocalGateway,
) {
    suspend fun loadApplication(force: Boolean): IdentityApplication {
        // Without a reload, this returns whatever the local state holds and makes no network call.
        return if (!force) {
            (localGateway as IdentityStateHolder).state.value
        } else {
            // The remote result is stored in the local state before returning, so collectors of
            // that state see it too.
            val identityApplication = (restGateway as IdentityRemoteGateway).getIdentityStatus()
            (localGateway as IdentityStateHolder).state.value = identityApplication
            identityApplication
        }
    }

    suspend fun sendAgreement(status: Boolean) {
        (restGateway as IdentityRemoteGateway).api.updateAgreement(
            AgreementRequest(
                gdprConsent = status
            )
        )
    }
}
