/*
 * Shows every top-up type in a list by building a TopupTypeViewHolder for it, and passes taps to
 * the listener.
 */
package app.wallet.topup.insets

import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import ui.list.MultiTypeAdapter

class TopupTypeAdapter(val listener: (EnumTopupType) -> Unit) : MultiTypeAdapter<EnumTopupType>() {
    init {
        registerHolder(EnumTopupType::class.java) {
            TopupTypeViewHolder(it, listener)
        }
    }
}
