/*
 * Specialization entry where logo defaults to an empty string while name and id default to null.
 */
package kg.nambaway.client.data.network.response.shop

data class SpecializationItem(
        val name: String? = null,
        val logo: String = "",
        val id: String? = null
)
