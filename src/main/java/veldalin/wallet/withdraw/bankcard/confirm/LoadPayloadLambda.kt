/*
 * Runs the confirm screen's load steps with a loading indicator, reporting any exception to the
 * view and always hiding the indicator at the end.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import kotlinx.coroutines.CoroutineScope
import veldalin.nambaone.wallet.domain.shared.model.Amount
import app.ui.focus.BaseFragment

class LoadPayloadLambda(private val presenter: WithdrawCardConfirmPresenter, private val amount: Amount) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (presenter.view as WithdrawCardConfirmFragment?)?.showLoading(true)

            presenter.loadPaymentMethod()

            presenter.showTopView()

            // walletId!! depends on loadPaymentMethod having set it two steps earlier, so
            // reordering these calls would throw here.
            presenter.calc(presenter.walletId!!, amount, presenter.cardItem)

        } catch (e: Exception) {
            (presenter.view as BaseFragment?)?.reportError(e)
        } finally {
            (presenter.view as WithdrawCardConfirmFragment?)?.showLoading(false)
        }

    }

}
