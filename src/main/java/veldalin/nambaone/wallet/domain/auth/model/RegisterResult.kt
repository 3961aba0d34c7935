/*
 * Carries the token and the two identifiers that registration returns.
 */
package veldalin.nambaone.wallet.domain.auth.model

data class RegisterResult(
    val token: String,
    val registrationId: String,
    val deviceId: String
)
