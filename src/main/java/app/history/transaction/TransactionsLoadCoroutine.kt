package app.history.transaction

internal suspend fun TransactionPresenter.TransactionsLoadCoroutine(newInstance: Boolean) {
    // Sends every current filter; newInstance true requests a refresh.
    transactionInteractor.loadTransactions(
        filterTypes,
        selectedIds,
        getDateFilter(),
        getAmountFilter(),
        refresh = newInstance
    )
}
