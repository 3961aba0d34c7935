/*
 * Defines the dialog's two commands; for each, the view state keeps only the latest call for
 * replay.
 */
package kg.nambaway.client.ui.dialog.warning

import kg.nambaway.client.data.model.Profile
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface WarningView : MvpView {
    @AddToEndSingle
    fun showWarning(success: Boolean, title: String, subTitle: String)

    @AddToEndSingle
    fun showProfile(profile: Profile)
}
