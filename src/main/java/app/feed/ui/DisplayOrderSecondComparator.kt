/*
 * Orders elements by ascending displayOrder; each compared element must be a LayoutItem, or the
 * cast throws.
 */
package app.feed.ui

import veldalin.nambaone.wallet.domain.shared.model.LayoutItem

class DisplayOrderSecondComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues((a as LayoutItem).displayOrder, (b as LayoutItem).displayOrder)
}
