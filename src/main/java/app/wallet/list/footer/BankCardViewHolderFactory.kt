/*
 * Builds BankCardViewHolder rows for the adapter, passing each the adapter's onItemClick callback.
 */
package app.wallet.list.footer

import android.view.ViewGroup

class BankCardViewHolderFactory(
    private val adapter: BankCardAdapter,
): (ViewGroup) -> BankCardViewHolder {

    override fun invoke(parent: ViewGroup) = BankCardViewHolder(parent, adapter.onItemClick)
}
