/*
 * Login-code view contract: profile and screen state replay only their latest call, while accept
 * actions execute once.
 */
package kg.nambaway.client.ui.login.code

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface LoginCodeView : MvpView {
    @AddToEndSingle
	fun showProfile(profile: Profile)
    @OneExecution
	fun onAccept(action: Int)
    @AddToEndSingle
	fun showScreenState(screenState: ScreenState)
}
