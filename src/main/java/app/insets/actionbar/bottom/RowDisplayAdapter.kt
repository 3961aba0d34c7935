/*
 * List adapter that renders each RowDisplayElement through RowDisplayViewHolderFactory, registered
 * once at construction.
 */
package app.insets.actionbar.bottom

import veldalin.nambaone.wallet.domain.payment.model.RowDisplayElement
import ui.list.MultiTypeAdapter

class RowDisplayAdapter: MultiTypeAdapter<RowDisplayElement>() {
    init {
        registerHolder(RowDisplayElement::class.java, RowDisplayViewHolderFactory)
    }
}
