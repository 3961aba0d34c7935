/*
 * Result of checking a verification code: either accepted or rejected as invalid.
 */
package veldalin.nambaone.wallet.domain.identify.model

sealed class VerifyCodeResult {
    object Success : VerifyCodeResult()
    object InvalidCode : VerifyCodeResult()
}
