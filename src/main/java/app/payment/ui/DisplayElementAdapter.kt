/*
 * Sets up a list adapter that renders every DisplayDetailElement through holders built by
 * DisplayElementFactory.
 */
package app.payment.ui

import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.payment.model.DisplayDetailElement

class DisplayElementAdapter() : MultiTypeAdapter<DisplayDetailElement>() {

    init {
        registerHolder(DisplayDetailElement::class.java, DisplayElementFactory)
    }
}
