/*
 * Pairs a comment with an Amount as one comparable data value.
 */
package veldalin.nambaone.wallet.domain.qr.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class TransferPayeeData(
    val comment: String,
    val amount : Amount
)
