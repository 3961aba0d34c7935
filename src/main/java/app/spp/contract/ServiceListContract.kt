package app.spp.contract

import app.ui.focus.BaseView

/**
 * Declares no members of its own; everything comes from BaseView.
 */
interface ServiceListContract : BaseView {
}
