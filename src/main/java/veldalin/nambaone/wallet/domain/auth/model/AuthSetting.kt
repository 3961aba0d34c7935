/*
 * Pairs two flags that describe how PIN authentication is set up: single PIN and legacy PIN.
 */
package veldalin.nambaone.wallet.domain.auth.model

data class AuthSetting(
    val isSinglePin: Boolean,
    val isPinLegacy: Boolean
)
