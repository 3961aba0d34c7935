package app.auth

import app.auth.data.AuthRemoteGatewayImpl

internal class LogoutDelayContinuation(
    private val authManager: AuthManager,
    private val userId: String
) {

    /**
     * No timeout of its own; LogoutDeregisterContinuation bounds it to 5000 ms.
     */
    suspend operator fun invoke() {
        (authManager.authRemoteGateway as AuthRemoteGatewayImpl).api.logout(userId)
    }
}
