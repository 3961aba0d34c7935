/*
 * Data class whose parentId holds a whole ChildTariffGroup object rather than an id value.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

data class ChildGroupId(
    val parentId: ChildTariffGroup? = null
)
