/*
 * Pairs a region id with its display name.
 */
package veldalin.nambaone.wallet.domain.spp.model

data class SppRegion(
    val id: String,
    val name: String
)
