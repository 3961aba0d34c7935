/*
 * Callback interface whose single method receives a phone string.
 */
package kg.nambaway.client.ui.view.tools

interface EmptyListener {
    fun onCheckAgainClicked(phone: String)
}
