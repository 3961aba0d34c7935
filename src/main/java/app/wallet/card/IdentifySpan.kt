/*
 * Clickable text span that calls the header's identify listener, if one is set, when the spanned
 * text is tapped.
 */
package app.wallet.card

import android.text.style.ClickableSpan
import android.view.View
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class IdentifySpan(val header: WalletHeaderView) : ClickableSpan() {
    override fun onClick(widget: View) {
        header.onIdentifyClickListener?.invoke()
    }
}
