/*
 * Picker list adapter; each OtherInfo item is shown by a holder from OtherInfoHolderFactory.
 */
package ui.profile.otherinfopicker

import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import ui.list.MultiTypeAdapter

class OtherInfoAdapter(onItemClickListener: (OtherInfo) -> Unit) : MultiTypeAdapter<OtherInfo>() {

    init {
        registerHolder(OtherInfo::class.java, OtherInfoHolderFactory(onItemClickListener))
    }
}
