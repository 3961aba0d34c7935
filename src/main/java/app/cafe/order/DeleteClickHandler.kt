/*
 * Handles a tap on a preview row's delete button. It cancels the presenter's current observeJob,
 * then launches a DeleteItemJob for the row's dish with the presenter as coroutine scope and
 * stores it as the new observeJob. Rapid taps therefore leave only the latest job running.
 */
package app.cafe.order

import android.view.View
import app.food.cafe.OrderDish
import app.food.order.preview.DeleteItemJob
import kotlinx.coroutines.launch

class DeleteClickHandler(private val holder: PreviewViewHolder, private val item: OrderDish) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener.apply {
            observeJob?.cancel()

            observeJob = launch {
                DeleteItemJob(this@apply, item).run()
            }
        }
    }
}
