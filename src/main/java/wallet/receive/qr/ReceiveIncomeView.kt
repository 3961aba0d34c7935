/*
 * Declares the view type that ReceiveIncomePresenter is bound to.
 */
package wallet.receive.qr

import app.ui.focus.BaseView

interface ReceiveIncomeView : BaseView
