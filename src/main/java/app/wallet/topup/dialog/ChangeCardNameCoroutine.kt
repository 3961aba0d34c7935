/*
 * Renames the presenter's card: it shows the spinner, calls changeBankCardName on the IO
 * dispatcher, and then closes the screen. Any failure is logged and passed to reportError, and the
 * spinner is turned off in finally either way.
 */
package app.wallet.topup.dialog

import app.analytics.popFragment
import app.bankcard.gateway.changeBankCardName
import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun BankCardInfoPresenter.changeCardName() {
    try {
        (view as? BankCardInfoFragment)?.showLoading(true)
        withContext(Dispatchers.IO) {
            // name is non-null here because the fragment launches this only after checking it.
            bankCardInteractor.changeBankCardName(cardId, name!!)
        }
        (view as? BankCardInfoFragment)?.popFragment()
    } catch (e: Throwable) {
        Timber.e("Failed to change bank card name")
        (view as? BaseFragment)?.reportError(e)
    } finally {
        (view as? BankCardInfoFragment)?.showLoading(false)
    }
}
