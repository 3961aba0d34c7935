/*
 * Wraps a list of Spp providers with a count supplied separately.
 */
package veldalin.nambaone.wallet.domain.spp.model

data class SppItems(
    val count: Int,
    val providers: List<Spp>
)
