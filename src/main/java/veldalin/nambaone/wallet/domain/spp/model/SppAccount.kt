/*
 * Groups account info lines, regions, an id and a verification-required flag.
 */
package veldalin.nambaone.wallet.domain.spp.model

data class SppAccount(
    val info: List<SppAccountInfo>,
    val regions: List<SppRegion>,
    val id: Int,
    val verifyRequired: Boolean
)
