/*
 * Adapter for the list of FoodAddress items, with one holder type whose clicks go to the given
 * listener.
 */
package app.ui.home.insets

import app.food.cafe.FoodAddress
import ui.list.MultiTypeAdapter

class AddressAdapter(
    onItemClickListener: (FoodAddress) -> Unit
) : MultiTypeAdapter<FoodAddress>() {

    init {
        registerHolder(FoodAddress::class.java, AddressItemFactory(onItemClickListener))
    }
}
