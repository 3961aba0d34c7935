/*
 * Declares the one view command, and AddToEndSingle keeps only the latest showProfile call for
 * replay.
 */
package kg.nambaway.client.ui.dialog.tips_confirmation

import kg.nambaway.client.data.model.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TipsConfirmationView : MvpView {
    @AddToEndSingle
    fun showProfile(profile: Profile)
}
