/*
 * Marker view type for this screen; it adds nothing to BaseView.
 */
package app.wallet.topup.dialog

import app.ui.focus.BaseView

interface BankCardInfoView : BaseView
