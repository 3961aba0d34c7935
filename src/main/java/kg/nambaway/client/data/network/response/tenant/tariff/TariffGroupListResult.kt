/*
 * Data class for one tariff group with the same five keys as ChildTariffGroup, but every field
 * here is nullable, so parsing guarantees none of them.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

data class TariffGroupListResult(
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("tariff_group_id") val tariffGroupId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("description") val description: String? = null
)
