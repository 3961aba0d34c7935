/*
 * Contract for a screen that switches its display between empty and non-empty cart states.
 */
package kg.nambaway.client.ui.shop.cart.other

interface ICartStateble {
	fun showState(isEmpty: Boolean)
}
