/*
 * View model holding the analytics logger and AuthManager that FeatureAuthFragment reads directly
 * when choosing its first auth screen.
 */
package app.privanex.wiring

import app.auth.AuthManager
import app.wallet.interactor.AnalyticsLogger
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.dialog.cipher.second.ScreenRouterContract

class FeatureAuthViewModel(
    val analytics: AnalyticsLogger,
    val auth: AuthManager
) : BaseViewModel<ScreenRouterContract>(), ViewPresenter<ScreenRouterContract>
