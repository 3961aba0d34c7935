/*
 * Moxy view state for NewsView. Each call is wrapped in a command, recorded in viewCommands and
 * forwarded to every attached view. When no view is attached, the command is only recorded, so it
 * can be replayed when a view attaches. All three commands use AddToEndSingleStrategy, so the
 * queue keeps only the latest call of each kind.
 */
package kg.nambaway.client.ui.other.news

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.state.ScreenState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `NewsView$$State`: MvpViewState<NewsView>(), NewsView {

    override fun initVars(profile: Profile) {
        val command = InitVarsCommand(profile)
        // The command is recorded first, so it is kept even when the next line returns early.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.initVars(profile)
        viewCommands.afterApply(command)
    }

    override fun showNewsList(newsList: List<News>) {
        val command = ShowNewsListCommand(newsList)
        viewCommands.beforeApply(command)
        // Same early return as initVars: with no view attached, the list waits in viewCommands
        // until the next attach.
        if (hasNotView()) return
        for (view in views) view.showNewsList(newsList)
        viewCommands.afterApply(command)
    }

    override fun showScreenState(state: ScreenState) {
        val command = ShowScreenStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showScreenState(state)
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored profile onto a view that attaches after the original call.
     */
    open inner class InitVarsCommand(@JvmField val profile: Profile) : ViewCommand<NewsView>("initVars", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.initVars(profile)
        }
    }

    open inner class ShowNewsListCommand(@JvmField val newsList: List<News>) : ViewCommand<NewsView>("showNewsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showNewsList(newsList)
        }
    }

    open inner class ShowScreenStateCommand(@JvmField val state: ScreenState) : ViewCommand<NewsView>("showScreenState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showScreenState(state)
        }
    }
}
