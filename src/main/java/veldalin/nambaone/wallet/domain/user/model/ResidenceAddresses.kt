/*
 * Bundles the country, area, region and village lists in one value.
 */
package veldalin.nambaone.wallet.domain.user.model

data class ResidenceAddresses(
    val countries: List<Country>,
    val areas: List<Area>,
    val regions: List<Region>,
    val villages: List<Village>
)
