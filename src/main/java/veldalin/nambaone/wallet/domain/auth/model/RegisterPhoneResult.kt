/*
 * Represents the two possible outcomes of registering a phone number.
 */
package veldalin.nambaone.wallet.domain.auth.model

sealed class RegisterPhoneResult {

    object Success : RegisterPhoneResult()

    object NotFound : RegisterPhoneResult()

}
