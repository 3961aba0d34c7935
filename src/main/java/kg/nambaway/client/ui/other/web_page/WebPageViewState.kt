/*
 * Queues each initVars call as a command, keeping only the latest, and forwards it to any attached
 * views; a view that attaches later is replayed that profile.
 */
package kg.nambaway.client.ui.other.web_page

import kg.nambaway.client.data.model.Profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class WebPageViewState : MvpViewState<WebPageView>(), WebPageView {

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued for later replay.
        if (hasNotView()) return
        views.forEach { it.initVars(profile) }
        viewCommands.afterApply(command)
    }

    inner class InitVarsCommand(val profile: Profile) : ViewCommand<WebPageView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WebPageView) {
            view.initVars(profile)
        }
    }
}
