/*
 * A tariff attached to a segment, whose cost arrives as text rather than a number.
 */
package kg.nambaway.client.data.network.response.trip

data class SegmentTariffItem(
    val id: String? = null,
    val cost: String? = null,
    val name: String? = null,
    val description: String? = null
)
