package veldalin.nambaone.wallet.domain.payment.model

/**
 * Fee configuration for payment module
 */

data class FeeConfig(val flat: String, val type: String, val maxFlat: String, val maxPercentage: String)
