/*
 * Sends the transfer for TopupAgentConfirmPresenter.transfer, passing the payee, the amount, the
 * PIN (received as transferNote) and the id of the selected payment item. A loading indicator
 * shows meanwhile.
 */
package topup.view

import kotlinx.coroutines.CoroutineScope
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

internal class TransferPresenterCoroutine(
    private val presenter: TopupAgentConfirmPresenter,
    private val phoneNumber: PhoneNumber,
    private val amount: Amount,
    private val transferNote: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.view?.showLoading(true)
            presenter.transferInteractor.transfer(
                phoneNumber,
                amount,
                transferNote,
                (presenter.selectedPaymentItem as PaymentMethod.Item).id
            )
        } catch (e: Exception) {
            presenter.view?.reportError(e)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
