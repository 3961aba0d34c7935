package identity.interactor

import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.identify.model.VerifyCodeResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * Gateway REST responsável por realizar chamadas HTTP relacionadas ao Identity,
 * como a obtenção e atualização do status de validação do usuário.
 */
interface IdentityRestGateway {
    suspend fun getIdentityStatus(): IdentityApplication

    suspend fun submitIdentity(): IdentityApplication

    suspend fun verifyOtp(number: PhoneNumber, otp: String): VerifyCodeResult
}
