/*
 * Wraps the total cashback as a single Amount value.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class TotalCashback constructor(
    val total: Amount,
)
