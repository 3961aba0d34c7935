/*
 * Web page screen contract; only the latest profile call is kept for replay.
 */
package kg.nambaway.client.ui.other.web_page

import kg.nambaway.client.data.model.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface WebPageView : MvpView {

    @AddToEndSingle
    fun initVars(profile: Profile)
}
