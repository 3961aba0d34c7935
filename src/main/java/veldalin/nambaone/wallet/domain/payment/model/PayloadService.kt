package veldalin.nambaone.wallet.domain.payment.model

/** Service of a merchant payload: share of the fee paid back as reward, and how the fee is computed. */
data class PayloadService(
    val feeRewardPercentage: String?,
    val feeCalculationConfig: FeeConfig
)
