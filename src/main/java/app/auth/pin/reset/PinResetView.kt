/*
 * View contract for the pin reset screen, adding nothing to BaseView.
 */
package app.auth.pin.reset

import app.ui.focus.BaseView

interface PinResetView : BaseView
