/*
 * Fetches the saved payment method for TopupAgentConfirmPresenter.load, stores it on the presenter
 * and shows it, keeping a loading indicator up meanwhile.
 */
package topup.view

import kotlinx.coroutines.CoroutineScope

internal class LoadPresenterCoroutine(private val presenter: TopupAgentConfirmPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.view?.showLoading(true)
            presenter.selectedPaymentItem = presenter.walletInteractor.getPaymentMethod()
            presenter.view?.showPaymentMethod(presenter.selectedPaymentItem!!)
        } catch (e: Exception) {
            // Any failure goes to the view as an error, and finally hides the indicator either
            // way.
            presenter.view?.reportError(e)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
