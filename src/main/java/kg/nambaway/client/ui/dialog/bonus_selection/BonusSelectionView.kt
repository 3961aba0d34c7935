/*
 * Commands sent to the bonus dialog. AddToEndSingle keeps only the latest call of each one for
 * replay to a reattached view.
 */
package kg.nambaway.client.ui.dialog.bonus_selection

import kg.nambaway.client.data.model.Profile
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface BonusSelectionView: MvpView {
    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showSelectedValue(value: Int)
}
