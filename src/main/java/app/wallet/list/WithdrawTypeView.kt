/*
 * Marker view contract for the withdraw-type screen that adds nothing to BaseView.
 */
package app.wallet.list

import app.ui.focus.BaseView

interface WithdrawTypeView : BaseView {

}
