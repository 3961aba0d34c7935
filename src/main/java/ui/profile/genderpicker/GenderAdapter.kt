/*
 * Gender picker list adapter: each Gender item is shown by a holder from GenderHolderFactory.
 */
package ui.profile.genderpicker

import veldalin.nambaone.wallet.domain.user.model.Gender
import ui.list.MultiTypeAdapter

class GenderAdapter(onItemClickListener: (Gender) -> Unit) : MultiTypeAdapter<Gender>() {

    init {
        registerHolder(Gender::class.java, GenderHolderFactory(onItemClickListener))
    }
}
