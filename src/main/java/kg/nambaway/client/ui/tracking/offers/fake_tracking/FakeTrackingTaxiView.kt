/*
 * Lists the calls made on this tracking screen and marks each for replay through its annotation.
 * Seven @AddToEndSingle calls keep their latest arguments for a view that attaches later.
 * showOfferList, showChangeButtonState and showScreenState are @Skip and reach only a view
 * attached at call time.
 */
package kg.nambaway.client.ui.tracking.offers.fake_tracking

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface FakeTrackingTaxiView : MvpView {
    @AddToEndSingle
    fun showAddressList(addressList: List<Address>, withRipple: Boolean)

    @AddToEndSingle
    fun showOrder(order: Order)

    @AddToEndSingle
    fun initVars(profile: Profile, order: Order?)

    @AddToEndSingle
    fun initCheckingUpdateOrder(processing: Boolean, requestId: String?)

    @AddToEndSingle
    fun initCheckingOrderInfo(processing: Boolean)

    @Skip
    fun showOfferList()

    @Skip
    fun showChangeButtonState(enabled: Boolean)

    @AddToEndSingle
    fun showOfferedPrice(offeredPrice: String?)

    @AddToEndSingle
    fun showRejectButton(show: Boolean)

    @Skip
    fun showScreenState(screenState: ScreenState)

}
