/*
 * Result of validating a number: an optional name and whether it can receive.
 */
package transfer.model

import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class Payee(
    val fullName: String?,
    val canReceive: Boolean,
    val phoneNumber: PhoneNumber,
)
