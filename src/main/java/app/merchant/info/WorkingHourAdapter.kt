/*
 * Adapter that lists WorkingHour rows, each built by WorkingHourHolderFactory as a
 * WorkingHourViewHolder.
 */
package app.merchant.info

import veldalin.nambaone.wallet.domain.merchant.model.WorkingHour
import ui.list.MultiTypeAdapter

class WorkingHourAdapter : MultiTypeAdapter<WorkingHour>() {

    init {
        registerHolder(WorkingHour::class.java, WorkingHourHolderFactory)
    }
}
