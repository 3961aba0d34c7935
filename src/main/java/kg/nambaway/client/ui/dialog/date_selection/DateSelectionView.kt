/*
 * Contract for a view that receives a profile; with AddToEndSingle only the latest showProfile is
 * kept for replay to a newly attached view.
 */
package kg.nambaway.client.ui.dialog.date_selection

import kg.nambaway.client.data.model.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DateSelectionView: MvpView {
    @AddToEndSingle
    fun showProfile(profile: Profile)
}
