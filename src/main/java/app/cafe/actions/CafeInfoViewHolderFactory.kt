/*
 * Creates a CafeInfoViewHolder for each parent ViewGroup, acting as a creator function.
 */
package app.cafe.actions

import android.view.ViewGroup

object CafeInfoViewHolderFactory : Function1<ViewGroup, CafeInfoViewHolder> {

    override fun invoke(parent: ViewGroup): CafeInfoViewHolder {
        return CafeInfoViewHolder(parent)
    }
}
