/*
 * Registers one holder type, so every ProfileLimit row is built as a LimitViewHolder that carries
 * the given listener.
 */
package app.ui.settings.actionbar

import app.help.model.ProfileLimit
import ui.list.MultiTypeAdapter

class LimitAdapter(listener: (ProfileLimit) -> Unit) : MultiTypeAdapter<ProfileLimit>() {

    init {
        registerHolder(ProfileLimit::class.java) { parent ->
            LimitViewHolder(parent, listener)
        }
    }
}
