/*
 * Loads the presenter's bank cards on the IO dispatcher as a suspend function of a coroutine
 * scope, and a helper wraps it in coroutineScope so callers need not pass a scope.
 */
package app.wallet.presenter

import app.bankcard.gateway.BankCardInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBankCardsSuspendLambda(val presenter: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bankCardInteractor: BankCardInteractor = presenter.bankCardInteractor
        // Switching to IO keeps the card load off the calling dispatcher, such as the main thread.
        withContext(Dispatchers.IO) {
            bankCardInteractor.loadCards()
        }
    }
}

/** Loads the bank cards into the cache (see LoadBankCardsSuspendLambda). */
internal suspend fun loadBankCardsSuspend(presenter: WalletPresenter) =
    kotlinx.coroutines.coroutineScope { LoadBankCardsSuspendLambda(presenter).invoke(this) }
