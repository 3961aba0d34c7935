/*
 * Contract for the order status screen, adding nothing to BaseView.
 */
package food.order.status

import app.ui.focus.BaseView

interface OrderStatusView : BaseView {

}
