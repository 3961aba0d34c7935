/*
 * Declares the calls made on the offer-list screen, and through its annotations picks each call's
 * replay strategy. Screen state, offer list and profile survive reattachment, while the three
 * @Skip calls reach only a view that is attached at call time.
 */
package kg.nambaway.client.ui.tracking.offers

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerOffer
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface OfferListView : MvpView {
    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showOfferList(list: List<WorkerOffer>)

    @Skip
    fun onStartResultChecking(processing: Boolean, requestId: String)

    @Skip
    fun enableResponseChecking(enable: Boolean)

    @Skip
    fun startTracking(orderId: String)

    @AddToEndSingle
    fun initVars(profile: Profile)
}
