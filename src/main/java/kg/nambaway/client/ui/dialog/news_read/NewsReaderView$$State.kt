/*
 * Buffers and forwards both NewsReaderView commands for the presenter. Each call is wrapped as a
 * command, recorded, then applied to every attached view. With AddToEndSingle, only the newest
 * showNews and the newest showProfile stay queued, so a view that attaches later, such as a
 * recreated dialog, receives just those.
 */
package kg.nambaway.client.ui.dialog.news_read

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `NewsReaderView$$State`: MvpViewState<NewsReaderView>(), NewsReaderView {
    override fun showNews(news: News) {
        val command = ShowNewsCommand(news)

        // Recording comes first, so the news survives even when no dialog is currently attached.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is delivered when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showNews(news)
        }

        // afterApply lets the command's strategy adjust the queue once every view has received it.
        viewCommands.afterApply(command)
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)

        // Same record, deliver and finish sequence as showNews, kept separately for profiles.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewsCommand(val news: News) : ViewCommand<NewsReaderView>("showNews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsReaderView) {
            view.showNews(news)
        }
    }

    inner class ShowProfileCommand(val profile: Profile) : ViewCommand<NewsReaderView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsReaderView) {
            view.showProfile(profile)
        }
    }
}
