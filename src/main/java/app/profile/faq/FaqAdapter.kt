/*
 * Lists Faq items, building each row through FaqHolderFactory with this adapter's click listener.
 */
package app.profile.faq

import app.help.model.Faq
import ui.list.MultiTypeAdapter

class FaqAdapter (val listener: (Faq) -> Unit) : MultiTypeAdapter<Faq>() {

    init {
        registerHolder(Faq::class.java, FaqHolderFactory(this))
    }
}
