/*
 * Forwards a clicked view's tag to the holder's item click listener, but only when the tag is a
 * String and a listener is set.
 */
package app.wallet.card

import android.view.View

class ActionTagClickHandler(val holder: WalletActionsViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        (view.getTag() as? String)?.let { holder.onItemClickListener?.invoke(it) }
    }
}
