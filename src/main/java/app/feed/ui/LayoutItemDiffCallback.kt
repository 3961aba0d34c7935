/*
 * Tells DiffUtil how two LayoutItem lists differ, matching rows by id and treating a row as
 * unchanged only when all of the listed fields match.
 */
package app.feed.ui

import androidx.recyclerview.widget.DiffUtil
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem

class LayoutItemDiffCallback(
  private val oldList: List<LayoutItem>,
  private val newList: List<LayoutItem>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Identity rests on id alone, so with move detection a row whose id stays but whose position
    // shifts is reported as a move.
    return oldList[oldItemPosition].id == newList[newItemPosition].id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    // Fields not compared here, such as detail, trigger no rebind when they change.
    return oldItem.id == newItem.id &&
        oldItem.url == newItem.url &&
        oldItem.url == newItem.url &&
        oldItem.blockId == newItem.blockId &&
        oldItem.displayOrder == newItem.displayOrder &&
        oldItem.type == newItem.type
  }
}
