/*
 * Contract for the news reader view; AddToEndSingle keeps only the latest news and latest profile
 * for replay to a newly attached view.
 */
package kg.nambaway.client.ui.dialog.news_read

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface NewsReaderView: MvpView {
    @AddToEndSingle
    fun showNews(news: News)

    @AddToEndSingle
    fun showProfile(profile: Profile)
}
