/*
 * Lists PatentAddress items with one view type, registering AddressViewHolderFactory for that
 * class so each row forwards clicks to onItemClickListener.
 */
package app.agent.patent

import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress

class PatentAddressAdapter(val onItemClickListener: (item: PatentAddress) -> Unit) : MultiTypeAdapter<PatentAddress>() {

    init {
        registerHolder(PatentAddress::class.java, AddressViewHolderFactory(this))
    }
}
