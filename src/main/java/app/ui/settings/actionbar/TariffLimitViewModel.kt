/*
 * View model for TariffLimitView that adds no members of its own.
 */
package app.ui.settings.actionbar

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class TariffLimitViewModel :
    BaseViewModel<TariffLimitView>(),
    ViewPresenter<TariffLimitView>
