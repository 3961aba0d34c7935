/*
 * Loads transactions with all four current filters, passing newInstance as reset.
 */
package app.history.transaction

internal suspend fun HistoryPresenter.TransactionsLoadCoroutine(newInstance: Boolean) {
    transactionInteractor.loadTransactions(
        filterTypes,
        selectedIds,
        getDateFilter(),
        getAmountFilter(),
        reset = newInstance
    )
}
