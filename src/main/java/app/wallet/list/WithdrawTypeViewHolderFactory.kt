/*
 * Creates a WithdrawTypeViewHolder for a parent and hands every holder the same click callback.
 */
package app.wallet.list

import android.view.ViewGroup

class WithdrawTypeViewHolderFactory(
    private val onItemClick: (WithdrawType) -> Unit
) : (ViewGroup) -> WithdrawTypeViewHolder {
    override fun invoke(parent: ViewGroup): WithdrawTypeViewHolder {
        return WithdrawTypeViewHolder(parent, onItemClick)
    }
}
