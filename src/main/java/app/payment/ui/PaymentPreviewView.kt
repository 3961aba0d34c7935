/*
 * View contract for payment preview: a loading toggle and an attach dialog.
 */
package app.payment.ui

import app.ui.focus.BaseView

interface PaymentPreviewView : BaseView {
    fun showLoading(isLoading: Boolean)

    fun showAttachDialog(identificationInProcess: Boolean)

}
