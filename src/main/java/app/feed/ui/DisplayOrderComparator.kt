/*
 * Sorts elements by ascending displayOrder; compare throws ClassCastException for any element that
 * is not a LayoutItem.
 */
package app.feed.ui

import veldalin.nambaone.wallet.domain.shared.model.LayoutItem

class DisplayOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues((a as LayoutItem).displayOrder, (b as LayoutItem).displayOrder)
}
