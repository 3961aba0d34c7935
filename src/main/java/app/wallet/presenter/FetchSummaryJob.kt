/*
 * Fetches payment methods, and the wallet interactor's remote gateway must be a WalletRestGateway.
 */
package app.wallet.presenter

import app.wallet.data.WalletRestGateway

internal suspend fun fetchSummaryJob(presenter: WalletPresenter) =
    (presenter.walletInteractor.remoteGateway as WalletRestGateway).getPaymentMethods()
