/*
 * Holder factory that builds an address row for a parent view group, and gives every row the same
 * click listener.
 */
package app.ui.home.insets

import android.view.ViewGroup
import app.food.cafe.FoodAddress

class AddressItemFactory(
    private val onItemClickListener: (FoodAddress) -> Unit
) : (ViewGroup) -> AddressViewHolder {

    override fun invoke(parent: ViewGroup) = AddressViewHolder(parent, onItemClickListener)
}
