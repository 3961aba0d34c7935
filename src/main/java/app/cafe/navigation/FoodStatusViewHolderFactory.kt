/*
 * Stateless holder factory; each invoke inflates a new FoodStatusViewHolder into the given parent.
 */
package app.cafe.navigation

import android.view.ViewGroup

object FoodStatusViewHolderFactory : (ViewGroup) -> FoodStatusViewHolder {
    override fun invoke(parent: ViewGroup): FoodStatusViewHolder {
        return FoodStatusViewHolder(parent)
    }
}
