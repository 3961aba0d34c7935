/*
 * Creates an OtherInfoViewHolder for the given parent ViewGroup, passing every holder the click
 * listener the adapter received.
 */
package ui.profile.otherinfopicker

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import ui.list.ItemViewHolder

class OtherInfoHolderFactory(private val onItemClickListener: (OtherInfo) -> Unit) :
    (ViewGroup) -> ItemViewHolder<OtherInfo> {

    override fun invoke(viewGroup: ViewGroup): ItemViewHolder<OtherInfo> {
        return OtherInfoViewHolder(viewGroup, onItemClickListener)
    }
}
