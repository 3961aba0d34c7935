package app.wallet.list.toolbar

import app.ui.focus.BaseView

/**
 * Marker interface with no members of its own; WithdrawPayloadFragment implements it.
 */
interface PayloadView : BaseView {
    /** Shows [messageRes] under the amount field; null clears it. */
    fun setBottomError(messageRes: Int?)
}
