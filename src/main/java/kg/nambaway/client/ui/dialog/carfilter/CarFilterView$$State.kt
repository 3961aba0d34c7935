/*
 * Buffers and forwards CarFilterView calls for Moxy. Each call is wrapped in a command, recorded,
 * passed to every attached view and then marked applied. With AddToEndSingle only the latest
 * command of each kind is kept, so a newly attached view replays the last list, profile and screen
 * state.
 */
package kg.nambaway.client.ui.dialog.carfilter

import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CarFilterView$$State` : MvpViewState<CarFilterView>(), CarFilterView {

    override fun showModelList(list: List<CarModel>) {
        val viewCommand = ShowModelListCommand(list)
        // Recording happens before the view check, so a call made while no view is attached is
        // still replayed later.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showModelList(list) }
        // Runs only when at least one view received the call.
        viewCommands.afterApply(viewCommand)

    }

    override fun showProfile(profile: Profile) {
        val viewCommand = ShowProfileCommand(profile)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showProfile(profile) }
        viewCommands.afterApply(viewCommand)
    }

    override fun showScreenState(state: ScreenState) {
        val viewCommand = ShowScreenStateCommand(state)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showScreenState(state) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the list so it can be applied again to any view that attaches later.
     */
    inner class ShowModelListCommand(val list: List<CarModel>) :
        ViewCommand<CarFilterView>("showModelList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CarFilterView) {
            view.showModelList(list)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) :
        ViewCommand<CarFilterView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CarFilterView) {
            view.showProfile(profile)
        }
    }

    inner class ShowScreenStateCommand(val state: ScreenState) :
        ViewCommand<CarFilterView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CarFilterView) {
            view.showScreenState(state)
        }
    }
}
