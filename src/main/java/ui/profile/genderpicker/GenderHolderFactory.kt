/*
 * Creates a GenderViewHolder for a parent ViewGroup, handing every new holder the click listener
 * the adapter was built with.
 */
package ui.profile.genderpicker

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.user.model.Gender
import ui.list.ItemViewHolder

class GenderHolderFactory(
    private val onItemClickListener: (Gender) -> Unit
) : (ViewGroup) -> ItemViewHolder<Gender> {

    override fun invoke(viewGroup: ViewGroup): ItemViewHolder<Gender> {
        return GenderViewHolder(viewGroup, onItemClickListener)
    }
}
