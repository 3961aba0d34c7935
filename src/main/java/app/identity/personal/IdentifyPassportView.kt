package app.identity.personal

import app.ui.focus.BaseView

/**
 * Marker type for this screen's view; adds nothing to BaseView.
 */
interface IdentifyPassportView : BaseView
