package veldalin.nambaone.wallet.domain.payment.model

/**
 * One row of a payment's details: a label and its value. For MONEY and TOTAL_MONEY the value is
 * an amount in minor units written as text (read with AmountTypeAdapter.deserialize).
 */
data class DisplayDetailElement(
    val type: EnumDisplayDetailElement,
    val label: String,
    val value: String,
    val labelKey: String,
    val showOnConsent: Boolean,
    val showOnPrecheck: Boolean
)
