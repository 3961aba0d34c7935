/*
 * Registers one holder type, so every ProfileTariff card is built as a TariffViewHolder that
 * carries the given listener.
 */
package app.ui.settings.actionbar

import app.help.model.ProfileTariff
import ui.list.MultiTypeAdapter

class ProfileTariffAdapter(listener: (ProfileTariff) -> Unit) : MultiTypeAdapter<ProfileTariff>() {

    init {
        registerHolder(ProfileTariff::class.java) { parent ->
            TariffViewHolder(parent, listener)
        }
    }
}
