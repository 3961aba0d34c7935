package veldalin.nambaone.wallet.domain.payment.model

/**
 * PayloadCorrelation for payment module
 */

data class PayloadCorrelation(
    val type: EnumPaymentCategory,
    val serviceId: String,
    val identifier: String,
    val transactionId: Int,
    val initiationType: String
)
