/*
 * Groups a total amount with separate patent and policy sums for one agent patent id.
 */
package veldalin.nambaone.wallet.domain.agent.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class PatentAmount(
    val agentPatentId: String,
    val totalAmount: Amount,
    val patentSum: Amount,
    val policySum: Amount
)
