/*
 * Shows WithdrawType rows through one registered holder factory that forwards each row's click to
 * the given listener.
 */
package app.wallet.list

import ui.list.MultiTypeAdapter

class WithdrawTypeAdapter(
    onItemClickListener: (WithdrawType) -> Unit
) : MultiTypeAdapter<WithdrawType>() {

    init {
        registerHolder(WithdrawType::class.java, WithdrawTypeViewHolderFactory(onItemClickListener))
    }

}
