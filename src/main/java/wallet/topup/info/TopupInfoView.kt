/*
 * View contract that TopupInfoFragment implements for its view model; it declares nothing beyond
 * BaseView.
 */
package wallet.topup.info

import app.ui.focus.BaseView

interface TopupInfoView : BaseView {
}
