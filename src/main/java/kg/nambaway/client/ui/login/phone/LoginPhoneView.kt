/*
 * Declares the commands the phone-login presenter sends to its screen: AddToEndSingle methods are
 * replayed to a reattached view, keeping only the latest call of each, while OneExecution methods
 * are delivered once and then dropped.
 */
package kg.nambaway.client.ui.login.phone

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface LoginPhoneView : MvpView {

    @AddToEndSingle
    fun init(profile: Profile?)

    @AddToEndSingle
    fun showProfile(profile: Profile?)

    @OneExecution
    fun onAccept(action: Int)

    @OneExecution
    fun updatePhoneValues()

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState?)

}
