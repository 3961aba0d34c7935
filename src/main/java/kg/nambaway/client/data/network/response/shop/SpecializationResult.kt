/*
 * Pairs a list of specialization items, empty by default, with an optional Pager named meta.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.Pager

data class SpecializationResult(
        val meta: Pager? = null,
        val items: List<SpecializationItem> = listOf()
)
