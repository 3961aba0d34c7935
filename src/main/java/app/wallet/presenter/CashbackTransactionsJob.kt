/*
 * Asks the presenter's transaction interactor for up to five cashback-type transactions, with
 * reset enabled.
 */
package app.wallet.presenter

import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter

internal suspend fun cashbackTransactionsJob(presenter: WalletPresenter) = presenter.transactionInteractor.loadTransactions(
    types = listOf(TransactionTypeFilter.CASHBACK),
    reset = true,
    limit = 5,
)
