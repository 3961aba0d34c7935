/*
 * Query fields of a distance-matrix reply: tenant, app type and city ids. All are kept as nullable
 * strings.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class DistanceMatrixQuery(
    @field:SerializedName("tenant_id") val tenantId: String? = null,
    @field:SerializedName("type_app") val typeApp: String? = null,
    @field:SerializedName("city_id") val cityId: String? = null
)
