/*
 * Converts a response item, or a list of them, into its cached form.
 */
package kg.nambaway.client.data.storage

interface EntityMapper<T, V> {
    fun responseToCached(item: T): V
    fun responseToCachedList(list: List<T>): List<V>
}
