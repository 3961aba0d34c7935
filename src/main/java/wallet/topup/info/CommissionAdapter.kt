/*
 * List adapter for TariffLimitEntity rows, each shown by a CommissionViewHolder that
 * CommissionHolderFactory creates.
 */
package wallet.topup.info

import app.ui.profile.limits.TariffLimitEntity
import ui.list.MultiTypeAdapter

class CommissionAdapter : MultiTypeAdapter<TariffLimitEntity>() {
    init {
        registerHolder(TariffLimitEntity::class.java, CommissionHolderFactory)
    }
}
