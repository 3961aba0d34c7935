/*
 * Sends the server logout for one user; LogoutDeregisterContinuation runs it under a five-second
 * timeout.
 */
package app.auth

import app.auth.repository.AuthRepositoryImpl

internal class LogoutDelayContinuation(
    private val authManager: AuthManager,
    private val userId: String
) {

    suspend operator fun invoke() {
        (authManager.authRemoteGateway as AuthRepositoryImpl).api.logout(userId)
    }
}
