/*
 * Adapts a no-argument action into a click handler that ignores the clicked view.
 */
package app.wallet.card

import android.view.View

class InvokeOnClick(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }

}
