/*
 * Section summary of name, id and logo, which Gson reads under those field names.
 */
package kg.nambaway.client.data.network.response.shop

class SectionsResultItem(
        var name: String? = null,

        var id: String? = null,

        var logo: String? = null
)
