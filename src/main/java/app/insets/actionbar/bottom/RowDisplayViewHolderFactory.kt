/*
 * Function object that builds a RowDisplayViewHolder for a parent, used as the adapter's holder
 * factory.
 */
package app.insets.actionbar.bottom

import android.view.ViewGroup

object RowDisplayViewHolderFactory : (ViewGroup) -> RowDisplayViewHolder {
    override fun invoke(parent: ViewGroup): RowDisplayViewHolder {
        return RowDisplayViewHolder(parent)
    }
}
