/*
 * Types the transfer confirmation screen's view; it adds nothing to BaseView.
 */
package app.privanex.wiring

import app.ui.focus.BaseView

interface TransferConfirmView : BaseView
