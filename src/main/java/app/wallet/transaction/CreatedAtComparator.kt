/*
 * Sorts Transaction subtypes by createdAt descending by passing the second argument first to
 * compareValues.
 */
package app.wallet.transaction

import veldalin.nambaone.wallet.domain.transaction.model.Transaction

// Orders transactions newest first
class CreatedAtComparator<T : Transaction> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    return compareValues(o2.createdAt, o1.createdAt)
  }
}
