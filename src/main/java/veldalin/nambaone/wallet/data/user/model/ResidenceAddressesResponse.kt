/*
 * Gson fills this holder from a JSON object whose four keys each hold a list of country, area,
 * region or village entries.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class ResidenceAddressesResponse(
    @SerializedName("countries") val countries: List<CountryResponse>,
    @SerializedName("areas") val areas: List<AreaResponse>,
    @SerializedName("regions") val regions: List<RegionResponse>,
    @SerializedName("villages") val villages: List<VillageResponse>
)
