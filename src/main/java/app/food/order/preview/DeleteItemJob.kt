/*
 * Removes the given dish through the presenter's interactor, then reads the cart back and re-sends
 * it for the presenter's cafe while the fragment shows loading.
 */
package app.food.order.preview

import app.food.cafe.OrderDish
import app.ui.focus.BaseFragment
import java.util.concurrent.CancellationException

class DeleteItemJob(private val presenter: PreviewOrderPresenter, private val item: OrderDish) {
    suspend fun run() {
        try {
            (presenter.view as PreviewOrderFragment?)?.showLoading(true)
            // deleting is true only after a failure was reported, so a retry skips the removal and
            // only re-sends the cart.
            if (!presenter.deleting) {
                presenter.foodInteractor.removeDish(item)
            }
            val newItems = presenter.foodInteractor.getCartItems()
            presenter.foodInteractor.addToCart(presenter.cafeId, newItems)
        } catch (e: CancellationException) {
            this.finish(false)
            return
        } catch (e: Throwable) {
            try {
                (presenter.view as BaseFragment?)?.reportError(e)
            } catch (reportFailure: Throwable) {
                (presenter.view as PreviewOrderFragment?)?.showLoading(false)
                throw reportFailure
            }
            this.finish(true)
            return
        }
        this.finish(false)
    }

    private fun finish(flag: Boolean) {
        (presenter.view as PreviewOrderFragment?)?.showLoading(false)
        // Success and cancellation pass false and a reported failure passes true, so only a
        // failure makes the next run skip removeDish.
        presenter.deleting = flag
    }
}
