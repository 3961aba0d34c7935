/*
 * Reacts to each cart emission by totalling its lines and updating the attached fragment. The
 * action container shows only for a non-empty cart, and the button text carries the formatted
 * total.
 */
package app.cafe.actions

import android.view.View
import android.widget.FrameLayout
import app.food.cafe.OrderDish
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class CartAmountCollector(private val presenter: CafeInfoPresenter) : FlowCollector<List<OrderDish>> {
    override suspend fun emit(value: List<OrderDish>) {
        // With no attached view, the emission is dropped.
        val fragment = presenter.view as CafeInfoFragment? ?: return
        val shouldShow = value.isNotEmpty()
        var totalAmount = Amount.ZERO
        // Sums price times count, e.g. 2 at 150 plus 1 at 50 gives 350; an empty list stays zero.
        for (item in value) {
            val itemTotal = item.price.times(item.count)
            totalAmount = totalAmount.plus(itemTotal)
        }
        fragment.view?.findViewById<FrameLayout>(R.id.actionContainer)
          ?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        fragment.view?.findViewById<ProgressButton>(R.id.progressButton)?.setButtonText(
          fragment.getString(R.string.food_create_order, totalAmount.format().toString()))
    }
}
