/*
 * Forwards a load-more request to the view's listener, if one is set.
 */
package app.spp.servicelist.item

import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView

class LoadMoreForwarder(private val view: SppView) : () -> Unit {
    override fun invoke() {
        view.onLoadMoreListener?.invoke()
    }
}
