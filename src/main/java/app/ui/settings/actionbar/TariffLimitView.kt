/*
 * Marker for this screen's view, adding nothing to BaseView.
 */
package app.ui.settings.actionbar

import app.ui.focus.BaseView

interface TariffLimitView : BaseView
