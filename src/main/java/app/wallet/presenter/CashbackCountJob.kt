/*
 * Loads the cashback total block through the presenter's wallet interactor, switching to the IO
 * dispatcher for the call.
 */
package app.wallet.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.wallet.model.TotalCashback

internal suspend fun cashbackCountJob(presenter: WalletPresenter): TotalCashback {
    return withContext(Dispatchers.IO) { presenter.walletInteractor.loadCashBackBlock() }
}
