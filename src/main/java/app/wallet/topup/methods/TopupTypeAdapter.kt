/*
 * List adapter that renders EnumTopupType values with TopupTypeViewHolder and passes each clicked
 * type to the given callback.
 */
package app.wallet.topup.methods

import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType

class TopupTypeAdapter(
    onItemClickListener: (EnumTopupType) -> Unit
) : MultiTypeAdapter<EnumTopupType>() {

    init {
        registerHolder(EnumTopupType::class.java) {
            TopupTypeViewHolder(it, onItemClickListener)
        }
    }
}
