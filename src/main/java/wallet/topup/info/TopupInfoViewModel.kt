/*
 * View model and presenter for TopupInfoView; it adds no state or behaviour to its base types.
 */
package wallet.topup.info

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class TopupInfoViewModel : BaseViewModel<TopupInfoView>(), ViewPresenter<TopupInfoView> {
}
