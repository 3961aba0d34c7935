/*
 * Runs the withdrawal with a loading indicator, asking BankCardInteractor to send the presenter's
 * amount to the card's provider and mask value with the PIN as request token, reporting any
 * exception and always hiding the indicator.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import kotlinx.coroutines.CoroutineScope
import app.ui.focus.BaseFragment

class WithdrawLambda(private val presenter: WithdrawCardConfirmPresenter, private val requestToken: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (presenter.view as WithdrawCardConfirmFragment?)?.showLoading(true)

            presenter.bankCardInteractor.withdraw(presenter.amount, presenter.cardItem.provider, presenter.cardMask.value, requestToken)

        } catch (e: Exception) {
            (presenter.view as BaseFragment?)?.reportError(e)
        } finally {
            (presenter.view as WithdrawCardConfirmFragment?)?.showLoading(false)
        }
    }

}
