/*
 * Callbacks the presenter uses to drive the screen: the rows, the loading state and errors.
 */
package app.insets.actionbar.bottom

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.payment.model.RowDisplayElement

interface PatentPreviewView : BaseView {
    fun show(items: List<RowDisplayElement>)

    fun showLoading(isLoading: Boolean)

    fun reportError(e: Throwable)
}
