/*
 * View model for the info screen; it exposes its analytics logger to the fragment's click
 * handlers.
 */
package identify.info

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger

class IdentifyInfoPresenter(
     val analyticsInteractor : AnalyticsLogger
) :
    BaseViewModel<IdentifyInfoView>(), 
    ViewPresenter<IdentifyInfoView>
