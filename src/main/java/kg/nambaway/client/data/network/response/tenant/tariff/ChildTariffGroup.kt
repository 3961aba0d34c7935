/*
 * Tariff group record with the same keys as TariffGroupListResult, except that parentId and
 * description are non-null Strings with defaults.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals and hashCode compare all five fields.
 */
data class ChildTariffGroup(
    @SerializedName("parent_id") val parentId: String = "",
    @SerializedName("tariff_group_id") val tariffGroupId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("description") val description: String = ""
)
