package app.wallet.presenter

import kotlinx.coroutines.CoroutineScope

/** Wallet action "top up": the top-up types, or the create-wallet hint for an unidentified wallet. */
class TopupAction(val presenter: WalletPresenter, val holder: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTopupAction(presenter, holder)
}

/** Wallet action "transfer". */
class TransferAction(val presenter: WalletPresenter, val holder: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTransferAction(presenter, holder)
}

/** Wallet action "my QR" (receive money). */
class MyQrAction(val presenter: WalletPresenter, val holder: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runMyQrAction(presenter, holder)
}

/** Wallet action "withdraw". */
class WithdrawAction(val presenter: WalletPresenter, val holder: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runWithdrawAction(presenter, holder)
}

/** Loads everything the wallet screen shows afresh (a payment or top-up since changed the balance); errors are reported on the view. */
class WalletFlow(val presenter: WalletPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDataSafeJob(presenter, true)
}

/** Reloads everything the wallet screen shows, bypassing caches when [forceRefresh]. */
class WalletReloadCoroutine(
    val presenter: WalletPresenter,
    val forceRefresh: Boolean,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDataSafeJob(presenter, forceRefresh)
}
