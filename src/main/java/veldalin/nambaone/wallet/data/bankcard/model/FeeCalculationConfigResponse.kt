/*
 * Holds the fee-rule values as strings, nested in FeeTopupResponse.
 */
package veldalin.nambaone.wallet.data.bankcard.model

data class FeeCalculationConfigResponse(
    val flat: String,
    val maxFlat: String,
    val maxPercentage: String
)
