/*
 * View contract for the card confirmation screen, adding nothing to BaseView.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import app.ui.focus.BaseView

interface WithdrawCardConfirmView : BaseView
