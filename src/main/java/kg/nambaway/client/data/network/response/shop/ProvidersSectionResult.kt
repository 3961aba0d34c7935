/*
 * Section list page of metadata and entries, whose JSON keys must equal the field names meta and
 * items.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseMeta

class ProvidersSectionResult(
    val meta: BaseMeta? = null,

    val items: List<SectionsResultItem> = emptyList()
)
