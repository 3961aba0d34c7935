/*
 * Holds one entry of the trip's options list, with every field nullable and defaulting to null.
 */
package kg.nambaway.client.data.network.response.trip

data class TripOptionsItem(
    val description: String? = null,
    val cost: String? = null,
    val id: String? = null,
    val name: String? = null
)
