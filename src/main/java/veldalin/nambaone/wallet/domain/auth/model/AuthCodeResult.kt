/*
 * Models the possible outcomes of an auth code check as a sealed set, so that a when over
 * AuthCodeResult can cover every case without an else branch.
 */
package veldalin.nambaone.wallet.domain.auth.model

import veldalin.nambaone.wallet.domain.shared.model.WalletTier

import org.threeten.bp.ZonedDateTime

sealed class AuthCodeResult {
    data class Success(
        val isLegacyPin: Boolean
    ) : AuthCodeResult()

    object InvalidCode : AuthCodeResult()

    /**
     * Carries the block window from suspendedAt to suspendedUntil, together with the wallet tier
     * and the block level.
     */
    data class TemporaryBlock(
        val isLegacyPin: Boolean,
        val suspendedUntil: ZonedDateTime,
        val suspendedAt: ZonedDateTime,
        val tier: WalletTier,
        val blockStatus: EnumAuthBlockStatus
    ) : AuthCodeResult()

    /**
     * Unlike TemporaryBlock, this case has no time window, only the customer status and tier.
     */
    data class CompleteBlock(
        val isLegacyPin: Boolean,
        val status: EnumCustomerStatus,
        val customerTier: WalletTier
    ) : AuthCodeResult()

    object NewUser : AuthCodeResult()

    object RegistrationsCountExceeded : AuthCodeResult()
}
