/*
 * Wraps one untyped value, which is null by default.
 */
package kg.nambaway.client.data.network.response.geo

data class ParsedText(
    var any: Any? = null
)
