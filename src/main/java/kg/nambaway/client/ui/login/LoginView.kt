/*
 * Login screen view contract; AddToEndSingle means a reattached view receives only the latest call
 * of each method.
 */
package kg.nambaway.client.ui.login

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface LoginView : MvpView {
    @AddToEndSingle
    fun initVars(profile: Profile)
    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}
