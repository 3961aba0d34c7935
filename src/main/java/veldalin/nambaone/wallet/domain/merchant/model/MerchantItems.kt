/*
 * Pairs a list of merchants with a count that can be changed on its own.
 */
package veldalin.nambaone.wallet.domain.merchant.model

data class MerchantItems(
    var count: Int,
    val items: List<Merchant>
)
