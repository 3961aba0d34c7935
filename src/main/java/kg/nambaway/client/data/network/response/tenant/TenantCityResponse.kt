/*
 * Gson model for the city_list array of CityListItem entries.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class TenantCityResponse(@SerializedName("city_list") val cityList: List<CityListItem>)
