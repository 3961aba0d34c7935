package app.payment.ui

import app.ui.focus.BaseView

/**
 * Adds no members beyond BaseView.
 */
interface JalraFenBaseView : BaseView {

}
