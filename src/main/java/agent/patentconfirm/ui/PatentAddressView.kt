package agent.patentconfirm.ui

import app.ui.focus.BaseView

/**
 * Declares nothing beyond BaseView and serves only as the view type for this screen.
 */
interface PatentAddressView : BaseView
