/*
 * Stores in the presenter the first five cashback transactions of each emitted list.
 */
package app.wallet.presenter

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.transaction.model.Transaction

internal class CashbackFilterCollector(private val presenter: WalletPresenter) : FlowCollector<List<Transaction>>
{
	override suspend fun emit(value: List<Transaction>)
	{
		// Each emission replaces the stored list rather than appending, and fewer matches give a
		// shorter list.
		presenter.cashbackItems = value.filter { transaction -> transaction.isCashback() }.take(5)
	}
}
