/*
 * Sends this cafe's current cart items to the interactor, then opens cafe details. The button
 * shows loading until the end, and failures are logged and reported to the view.
 */
package app.cafe.actions

import app.ui.focus.BaseFragment
import timber.log.Timber

suspend fun CafeInfoPresenter.calculateOrder() {
    try {
        (view as CafeInfoFragment?)?.setButtonLoading(true)
        foodInteractor.addToCart(
            cafeId,
            items =  foodInteractor.getCartItems()
        )
        (view as CafeInfoFragment?)?.openCafeDetails()
    } catch (th: Throwable) {
        Timber.e(th)
        (view as BaseFragment?)?.reportError(th)
    } finally {
        (view as CafeInfoFragment?)?.setButtonLoading(false)
    }
}
