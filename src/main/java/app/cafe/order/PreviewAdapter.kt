/*
 * Adapter for the editable order preview; every row holder gets the same presenter to send button
 * clicks to.
 */
package app.cafe.order

import app.food.order.preview.PreviewOrderPresenter
import app.food.cafe.OrderDish
import ui.list.MultiTypeAdapter

internal class PreviewAdapter(listener: PreviewOrderPresenter) : MultiTypeAdapter<OrderDish>() {

    init {
        registerHolder(OrderDish::class.java, PreviewViewHolderFactory(listener))
    }
}
