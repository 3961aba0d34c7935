/*
 * Stateless factory that creates a WorkingHourViewHolder in the given parent.
 */
package app.merchant.info

import android.view.ViewGroup

object WorkingHourHolderFactory : (ViewGroup) -> WorkingHourViewHolder {
    override fun invoke(parent: ViewGroup): WorkingHourViewHolder {
        return WorkingHourViewHolder(parent)
    }
}
