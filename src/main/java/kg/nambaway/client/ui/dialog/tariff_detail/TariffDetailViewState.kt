/*
 * Sits between the presenter and the dialog: each view call becomes a command that Moxy's command
 * queue records and then runs on every attached view.
 */
package kg.nambaway.client.ui.dialog.tariff_detail

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TariffDetailViewState : MvpViewState<TariffDetailView>(), TariffDetailView {
    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        // Under OneExecutionStateStrategy the command is queued here, so when no view is attached
        // it waits and is replayed on the next attach.
        viewCommands.beforeApply(command)
        if(hasNotView())return
        views.forEach { it.showProfile(profile) }
        // afterApply drops the command again once the views have received it, so a later attach
        // does not repeat it.
        viewCommands.afterApply(command)}

    override fun showTariffList(tariffList: List<Tariff>, targetPosition: Int) {
        val command = ShowTariffListCommand(tariffList,targetPosition)
        viewCommands.beforeApply(command)
        if(hasNotView())return
        views.forEach { it.showTariffList(tariffList,targetPosition) }
        viewCommands.afterApply(command)
    }


    inner class ShowTariffListCommand(
        val tariffList: List<Tariff>,
        val targetPosition: Int
    ) :
        ViewCommand<TariffDetailView>("showTariffList", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when the queued call is replayed to a view that attaches later.
         */
        override fun apply(view: TariffDetailView) {
            view.showTariffList(tariffList,targetPosition)
        }
    }

    inner class ShowProfileCommand(
        val profile: Profile
    ) :
        ViewCommand<TariffDetailView>("showProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TariffDetailView) {
            view.showProfile(profile)
        }
    }
}
