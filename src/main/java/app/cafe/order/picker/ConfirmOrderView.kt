/*
 * Contract for the confirmation view, declaring nothing beyond BaseView.
 */
package app.cafe.order.picker

import app.ui.focus.BaseView

interface ConfirmOrderView : BaseView {
}
