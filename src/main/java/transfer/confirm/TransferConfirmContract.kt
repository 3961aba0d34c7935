/*
 * A marker interface that adds nothing beyond BaseView.
 */
package transfer.confirm

import app.ui.focus.BaseView

interface TransferConfirmContract : BaseView
