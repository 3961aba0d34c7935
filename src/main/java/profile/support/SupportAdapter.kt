/*
 * Builds a SupportItemViewHolder for each SupportItem row and passes row clicks to the listener
 * given by the caller.
 */
package profile.support

import ui.list.MultiTypeAdapter

class SupportAdapter(
    val onItemClickListener: (SupportItem) -> Unit
) : MultiTypeAdapter<SupportItem>() {

    init {
        registerHolder(SupportItem::class.java) { parent ->
            SupportItemViewHolder(parent, onItemClickListener)
        }
    }
}
