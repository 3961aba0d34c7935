package app.history.transaction

import veldalin.nambaone.wallet.domain.shared.model.Amount

/** The chosen period, start and end in epoch millis; either end may be null. */
fun HistoryPresenter.getDateFilter(): Pair<Long?, Long?> = dateFilter

fun HistoryPresenter.setDateFilter(filter: Pair<Long?, Long?>) {
    dateFilter = filter
}

/** The chosen amount range; either end may be null. */
fun HistoryPresenter.getAmountFilter(): Pair<Amount?, Amount?> = amountFilter

fun HistoryPresenter.setAmountFilter(filter: Pair<Amount?, Amount?>) {
    amountFilter = filter
}

/** Keeps the list bound to the transaction stream for as long as the presenter's scope lives. */
internal suspend fun HistoryPresenter.observeOperations() = ObserveOperationsCoroutine(this).run()

/** Loads the first or the next page of transactions together with the payment methods. */
internal suspend fun HistoryPresenter.loadData(clean: Boolean) = TransactionsAndPaymentMethodsLoadCoroutine(clean)
