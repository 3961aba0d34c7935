/*
 * View model for the top-up type screen, giving the fragment its analytics logger and the user
 * profile source.
 */
package app.wallet.topup.insets

import user.interactor.UserInteractor
import app.wallet.interactor.AnalyticsLogger
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class TopupTypePresenter(val analyticsInteractor: AnalyticsLogger, val userInteractor: UserInteractor) : BaseViewModel<TopupTypeView>(), ViewPresenter<TopupTypeView> {

}
