/*
 * Fetches the current wallet from the presenter's wallet interactor on the IO dispatcher, yielding
 * null when the interactor returns none, and a helper wraps it in coroutineScope to supply the
 * scope.
 */
package app.wallet.presenter

import wallet.interactor.WalletInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.wallet.model.Wallet

class LoadWalletSuspendLambda(val presenter: WalletPresenter) : suspend (CoroutineScope) -> Wallet? {
    override suspend fun invoke(scope: CoroutineScope): Wallet? {
        val interactor: WalletInteractor = presenter.walletInteractor
        return withContext(Dispatchers.IO) {
            // Passing false matches loadWallet's forceRefresh argument, so no forced refresh is
            // requested.
            interactor.awaitCurrentWallet(false)
        }
    }
}

/** The current wallet (see LoadWalletSuspendLambda). */
internal suspend fun loadWalletSuspend(presenter: WalletPresenter) =
    kotlinx.coroutines.coroutineScope { LoadWalletSuspendLambda(presenter).invoke(this) }
