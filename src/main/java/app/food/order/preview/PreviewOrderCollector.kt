/*
 * Renders each order cost summary into the preview screen. It writes six formatted amounts into
 * their text views, then hides the discount and commission rows whose amounts are zero. The
 * fragment's view must exist when a value arrives.
 */
package app.food.order.preview

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.food.cafe.OrderDelivery
import kotlinx.coroutines.flow.FlowCollector
import veldalin.wallet.nambaone.R

internal class PreviewOrderCollector(private val view: PreviewOrderContract) : FlowCollector<OrderDelivery> {
    override suspend fun emit(value: OrderDelivery) {
        // requireView throws if the fragment's view has not been created yet or has already been
        // destroyed.
        val itemView = (view as PreviewOrderFragment).requireView()

        itemView.findViewById<TextView>(R.id.priceTextView).text = value.orderSum.format().toString()
        itemView.findViewById<TextView>(R.id.discountTextView).text = value.orderDiscountSum.format().toString()
        itemView.findViewById<TextView>(R.id.commissionTextView).text = value.commission.format().toString()
        itemView.findViewById<TextView>(R.id.furnitureTextView).text = value.containerSum.format().toString()
        itemView.findViewById<TextView>(R.id.deliveryTextView).text = value.deliverySum.format().toString()
        itemView.findViewById<TextView>(R.id.totalCostTextView).text = value.total.format().toString()
        // A value and its hint label share one zero check, so a zero discount hides both while the
        // total still shows.
        itemView.findViewById<View>(R.id.discountTextView).isVisible = !value.orderDiscountSum.isZero()
        itemView.findViewById<View>(R.id.discountHintTextView).isVisible = !value.orderDiscountSum.isZero()
        itemView.findViewById<View>(R.id.commissionTextView).isVisible = !value.commission.isZero()
        itemView.findViewById<View>(R.id.commissionHintTextView).isVisible = !value.commission.isZero()
    }
}
