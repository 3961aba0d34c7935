/*
 * Wraps a single token string as a typed value for the auth domain.
 */
package veldalin.nambaone.wallet.domain.auth.model

data class ExternalToken(val token: String)
