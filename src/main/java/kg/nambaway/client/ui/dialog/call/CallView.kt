/*
 * Declares the single command from CallPresenter; AddToEndSingle keeps only its latest call for
 * replay.
 */
package kg.nambaway.client.ui.dialog.call

import kg.nambaway.client.data.model.Profile
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CallView : MvpView {

    @AddToEndSingle
    fun showProfile(profile: Profile)
}
