/*
 * Declares the three calls NewsPresenter makes on its view. AddToEndSingle keeps only the latest
 * call of each, which is replayed when a view reattaches.
 */
package kg.nambaway.client.ui.other.news

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface NewsView : MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile)
    @AddToEndSingle
    fun showNewsList(newsList: List<News>)
    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}
