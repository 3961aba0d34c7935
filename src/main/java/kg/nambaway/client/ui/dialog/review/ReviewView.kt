/*
 * Lists the calls the presenter makes on the review dialog; each stored call replaces its previous
 * one and is replayed on reattach.
 */
package kg.nambaway.client.ui.dialog.review

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ReviewView : MvpView {

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}
