/*
 * Calls the presenter makes on the dialog; AddToEndSingle keeps only each method's latest call for
 * replay to reattached views.
 */
package kg.nambaway.client.ui.dialog.reject_causes

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface RejectCausesView : MvpView {

    @AddToEndSingle
    fun showCausesList(causes: List<RejectCause>)

    @AddToEndSingle
    fun showProfile(profile: Profile)
}
