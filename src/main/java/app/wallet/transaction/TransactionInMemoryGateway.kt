/*
 * Keeps transactions in memory as a StateFlow list, merging each update on one dedicated thread so
 * concurrent merges run one after another.
 */
package app.wallet.transaction

import app.transaction.gateway.OperationLocalGateway
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import java.util.concurrent.Executors

class TransactionInMemoryGateway : OperationLocalGateway {

  val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  val operations: MutableStateFlow<List<Transaction>> = MutableStateFlow(ArrayList())


  // New operations replace stored ones with the same id; the result is kept newest first
  override suspend fun updateOperations(operationList: List<Transaction>) {
    // Incoming items come first, and distinctBy keeps the first of each id. For example, stored
    // [id1 at t1] merged with incoming [id1 at t2, id2 at t0] gives [id1 at t2, id2 at t0].
    withContext(dispatcher) {
      operations.value =
        (operationList + operations.value)
          .distinctBy { it.id }
          .sortedWith(CreatedAtComparator())
          .toMutableList()
    }
  }

  /**
   * Read without the dispatcher, so a running update may not be reflected yet.
   */
  override fun getOperationsCount(): Int {
    return operations.value.size
  }

  suspend fun getNewestTransactionWithCount(): Pair<Transaction, Int>? = withContext(dispatcher) {
    val currentOperations: List<Transaction> = operations.value
    // Returns null on an empty list.
    val lastTransaction = currentOperations.maxByOrNull { it.createdAt } ?: return@withContext null

    lastTransaction to currentOperations.size
  }
}
