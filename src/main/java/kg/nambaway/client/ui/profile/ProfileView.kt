package kg.nambaway.client.ui.profile

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Each state method keeps only its latest call, replayed to a view that attaches later;
 * logoutDoneEvent is delivered once and not replayed.
 */
interface ProfileView : MvpView {

    @AddToEndSingle
    fun showState(screenState: ScreenState)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @OneExecution
    fun logoutDoneEvent()

}
