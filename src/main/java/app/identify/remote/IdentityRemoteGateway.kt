/*
 * Adapts IdentityApi to the identity interactor's remote gateway and maps responses to the domain
 * IdentityApplication.
 */
package app.identify.remote

import app.network.errorhandling.ServerErrorException
import identity.interactor.IdentityRestGateway
import veldalin.nambaone.wallet.data.identify.model.VerifyOtpRequest
import veldalin.nambaone.wallet.data.identify.model.toIdentityApplication
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.identify.model.VerifyCodeResult
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import app.network.errorhandling.ErrorCode

class IdentityRemoteGateway(
    val api: IdentityApi
) : IdentityRestGateway {
    override suspend fun getIdentityStatus(): IdentityApplication {
        return api.getIdentityStatus().toIdentityApplication()
    }
    override suspend fun submitIdentity(): IdentityApplication {
        // Sends the literal "{}" as the request body.
        return api.initiateOnlineIdentification("{}").toIdentityApplication()
    }

    /**
     * A call that returns without throwing is reported as Success. A ServerErrorException with
     * KYC_WRONG_OTP becomes InvalidCode. Any other error code is rethrown, and other exception
     * types propagate unchanged.
     */
    override suspend fun verifyOtp(number: PhoneNumber, otp: String): VerifyCodeResult {
        return try {
            api.verifyOtp(VerifyOtpRequest(number, otp))
            VerifyCodeResult.Success
        } catch (error: ServerErrorException) {
            when (error.errorCode) {
                ErrorCode.KYC_WRONG_OTP -> VerifyCodeResult.InvalidCode
                else -> throw error
            }
        }
    }
}
