/*
 * Settings screen contract through which a presenter sends the profile and screen state.
 */
package kg.nambaway.client.ui.other.settings

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SettingsView : MvpView {

    /**
     * Each method keeps only its latest call for replay.
     */
    @AddToEndSingle
    fun initVars(profile: Profile)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}
