/*
 * Lists CafeAdditionalInfo items, with CafeInfoViewHolderFactory registered as the holder creator
 * for that item class.
 */
package app.cafe.actions

import app.food.cafe.CafeAdditionalInfo
import ui.list.MultiTypeAdapter

class CafeInfoAdapter : MultiTypeAdapter<CafeAdditionalInfo>() {

    init {
        registerHolder(
                itemClass = app.food.cafe.CafeAdditionalInfo::class.java,
                creator = CafeInfoViewHolderFactory
        )
    }
}
