/*
 * Commands the tariff dialog accepts; OneExecution delivers each one once, keeping it queued until
 * a view is attached.
 */
package kg.nambaway.client.ui.dialog.tariff_detail

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TariffDetailView : MvpView {
    @OneExecution
    fun showProfile(profile: Profile)
    @OneExecution
    fun showTariffList(
        tariffList: List<Tariff>,
        targetPosition:Int
    )
}
