/*
 * Shows a list of TariffLimitEntity rows, each built by TariffLimitHolderFactory as a
 * TariffLimitViewHolder.
 */
package app.tariff.limitinfo

import app.ui.profile.limits.TariffLimitEntity
import ui.list.MultiTypeAdapter

class TariffLimitAdapter : MultiTypeAdapter<TariffLimitEntity>() {

    init {
        // Registers the holder factory for TariffLimitEntity, so entity rows of this class get a
        // TariffLimitViewHolder.
        registerHolder(TariffLimitEntity::class.java, TariffLimitHolderFactory)
    }

}
