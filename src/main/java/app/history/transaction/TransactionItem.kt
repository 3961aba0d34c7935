/*
 * Wraps one Transaction so it can sit among ListItem entries.
 */
package app.history.transaction

import veldalin.nambaone.wallet.domain.transaction.model.Transaction

internal class TransactionItem(
    val transaction: Transaction
) : ListItem()
