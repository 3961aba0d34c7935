/*
 * Stores the start and end picked in the range sheet as the date filter, reloads, then posts a
 * Period update to the filter view.
 */
package app.history.transaction

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.history.history.view.FilterView

class PeriodSelectHandler(private val fragment: HistoryFragment) : (Long, Long) -> Unit {
    override fun invoke(start: Long, end: Long) {
        with(fragment) {
            presenter.setDateFilter(Pair(start, end))
            presenter.loadTransactions(true)
            view?.findViewById<FilterView>(R.id.filterView)!!.postFilterUpdate(FilterType.Period, true)
        }
    }
}
