package app.wallet.transaction

import kotlinx.coroutines.CoroutineScope
import veldalin.nambaone.wallet.domain.transaction.model.Transaction

/**
 * Reads the newest stored transaction and the stored count, or null when nothing is stored. The
 * second argument is unused.
 */
fun readNewestTransactionWithCount(
    gateway: TransactionInMemoryGateway,
    @Suppress("UNUSED_PARAMETER") unused: Any?
): suspend CoroutineScope.() -> Pair<Transaction, Int>? = { gateway.getNewestTransactionWithCount() }
