/*
 * A view model with no view type that holds an analytics logger as a public field.
 */
package app.ui.main.nav

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger

class HomeAnalyticsPresenter constructor(@JvmField val analyticsInteractor: AnalyticsLogger) :
    BaseViewModel<Any?>(),
    ViewPresenter<Any?>
