package veldalin.nambaone.wallet.domain.payment.model

/** Service, merchant and correlation details of a merchant payload. */
data class PaymentPayloadDetail(
    val service: PayloadService,
    val merchant: PayloadMerchant,
    val correlation: PayloadCorrelation
)
