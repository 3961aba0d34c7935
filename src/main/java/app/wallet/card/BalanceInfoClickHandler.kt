/*
 * Relays a click to the header's balance-info listener when one is set.
 */
package app.wallet.card

import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class BalanceInfoClickHandler(val header: WalletHeaderView) : () -> Unit {
    override fun invoke() {
        header.onBalanceInfoClickListener?.invoke()
    }
}
