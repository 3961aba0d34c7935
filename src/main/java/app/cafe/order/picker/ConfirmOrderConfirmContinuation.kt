/*
 * Submits the order from the presenter's current form state. It sets the confirm button to loading
 * first and turns loading off only in the catch path.
 */
package app.cafe.order.picker

import android.view.View
import app.food.api.InMemoryFoodGateway
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class ConfirmOrderConfirmContinuation(
  private val presenter: ConfirmOrderPresenter
) {

  suspend operator fun invoke() {
    try {
      (presenter.view as ConfirmOrderFragment?)?.let {
        (it.view?.findViewById<View>(R.id.progressButton) as ProgressButton).setLoading(true)
      }
      // The !! on comment, address and phone throw if these are unset, and the catch reports that
      // like a failed request. The calendar is sent only while presenter.initialized is false, and
      // null is sent otherwise.
      presenter.foodInteractor.confirmOrder(
        presenter.comment!!,
        presenter.address!!.address ?: "",
        presenter.address!!.latitude,
        presenter.address!!.longitude,
        presenter.calendar.takeUnless { presenter.initialized },
        presenter.deliveryOption,
        presenter.phone!!,
        (presenter.foodInteractor.localGateway as InMemoryFoodGateway).state.value!!,
        presenter.recipientName ?: "",
        presenter.cafeId,
        presenter.addressCode,
        presenter.foodInteractor.getCartItems()
      )
    } catch (throwable: Throwable) {
      (presenter.view as ConfirmOrderFragment?)?.reportError(throwable)
      // On success the button keeps loading until the payment opens, so it can't send the order twice.
      (presenter.view as ConfirmOrderFragment?)?.let {
        (it.view?.findViewById<View>(R.id.progressButton) as ProgressButton?)?.setLoading(false)
      }
    }
  }
}
