/*
 * Marker contract for the order status screen, adding nothing to BaseView.
 */
package app.cafe.menu.dialog

import app.ui.focus.BaseView

interface OrderStatusView : BaseView {

}
