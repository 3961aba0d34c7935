package kg.nambaway.client.ui.profile

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Each method keeps only its latest call, replayed to a view that attaches later.
 */
interface ProfileView : MvpView {

    @AddToEndSingle
    fun showState(screenState: ScreenState)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun logoutDoneEvent()

}
