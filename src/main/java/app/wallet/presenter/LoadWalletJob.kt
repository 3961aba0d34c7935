/*
 * Delegates the wallet load to the presenter, passing the force-refresh flag through.
 */
package app.wallet.presenter

internal suspend fun loadWalletJob(
    presenter: WalletPresenter,
    forceRefresh: Boolean,
) = presenter.loadWallet(forceRefresh)
