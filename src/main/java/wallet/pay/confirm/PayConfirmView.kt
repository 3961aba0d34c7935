/*
 * View contract for the confirmation screen; it adds nothing to BaseView.
 */
package wallet.pay.confirm

import app.ui.focus.BaseView

interface PayConfirmView : BaseView
