/*
 * Builds a new DisplayElementViewHolder for a parent ViewGroup; the adapter registers this object
 * as its holder factory.
 */
package app.payment.ui

import android.view.ViewGroup

object DisplayElementFactory : (ViewGroup) -> DisplayElementViewHolder {
    override fun invoke(parent: ViewGroup): DisplayElementViewHolder {
        return DisplayElementViewHolder(parent)
    }
}
