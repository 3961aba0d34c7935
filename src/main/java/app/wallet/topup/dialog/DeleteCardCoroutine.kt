/*
 * Deletes the presenter's card in the same sequence as the rename. It turns loading on, calls
 * deleteBankCard on the IO dispatcher and closes the screen on success. A failure is reported, and
 * loading is switched off in finally.
 */
package app.wallet.topup.dialog

import app.analytics.popFragment
import app.bankcard.gateway.deleteBankCard
import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun BankCardInfoPresenter.deleteCard() {
    try {
        (view as? BankCardInfoFragment)?.showLoading(true)
        withContext(Dispatchers.IO) {
            bankCardInteractor.deleteBankCard(cardId)
        }
        (view as? BankCardInfoFragment)?.popFragment()
    } catch (e: Throwable) {
        (view as? BaseFragment)?.reportError(e)
        Timber.e("Failed to delete bank card")
    } finally {
        (view as? BankCardInfoFragment)?.showLoading(false)
    }
}

/** Deletes the presenter's card in a coroutine (see deleteCard); Java listeners launch it. */
class DeleteCardCoroutine(val presenter: BankCardInfoPresenter, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Awaits deleteCard directly, so the caller's coroutine stays suspended until the deletion,
     * the screen close and the loading reset have all finished.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.deleteCard()
}
