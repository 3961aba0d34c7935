/*
 * Declares what the profile edit screen must show. For each command, only its latest call is kept
 * for replay to views.
 */
package kg.nambaway.client.ui.dialog.profile_edit

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ProfileEditView : MvpView {

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun onUpdateCompleted()
}
