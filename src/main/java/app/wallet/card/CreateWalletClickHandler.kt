/*
 * Ignores the clicked view and calls the header's create-wallet listener, if one is set.
 */
package app.wallet.card

import android.view.View
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class CreateWalletClickHandler(val header: WalletHeaderView) : (View) -> Unit {
    override fun invoke(view: View) {
        header.onCreateWalletClickListener?.invoke()
    }
}
