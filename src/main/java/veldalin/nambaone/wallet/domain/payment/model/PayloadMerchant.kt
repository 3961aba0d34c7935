package veldalin.nambaone.wallet.domain.payment.model

/** Merchant a payload pays to. */
data class PayloadMerchant(
    val merchantName: String,
    val merchantIcon: String,
    val paymentLinkGuid: String,
    val merchantPublicGuid: String,
    val merchantLegalName: String,
    val merchantEmployeeGuid: String
)
