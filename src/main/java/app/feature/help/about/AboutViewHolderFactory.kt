/*
 * Singleton function that builds an AboutItemViewHolder for the given parent. AboutFragment's
 * adapter registers it as the row factory.
 */
package app.feature.help.about

import android.view.ViewGroup

object AboutViewHolderFactory : Function1<ViewGroup, AboutItemViewHolder> {
    override fun invoke(parent: ViewGroup): AboutItemViewHolder {
        return AboutItemViewHolder(parent)
    }
}
