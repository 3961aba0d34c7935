/*
 * Adapter that builds an SppViewHolder for Spp items, handing each holder the click listener.
 */
package app.ui.insets

import veldalin.nambaone.wallet.domain.spp.model.Spp
import ui.list.MultiTypeAdapter

class SppAdapter(private val onItemClickListener: (Spp) -> Unit) : MultiTypeAdapter<Spp>() {
    init {
        registerHolder(Spp::class.java) { SppViewHolder(it, onItemClickListener) }
    }

}
