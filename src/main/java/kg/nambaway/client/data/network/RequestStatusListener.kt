/*
 * Listener whose onRepeat is required, while toSettings defaults to a no-op.
 */
package kg.nambaway.client.data.network

interface RequestStatusListener {
    fun onRepeat()
    fun toSettings() {}
}
