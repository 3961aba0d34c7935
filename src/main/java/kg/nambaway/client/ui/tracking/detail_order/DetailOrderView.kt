/*
 * Declares what the view can be told. Every method except showTips is AddToEndSingle: the view
 * state keeps only the latest call of each method and replays it to a view that attaches again.
 * showTips is OneExecution, so a tip list is shown once and not again after re-attach.
 */
package kg.nambaway.client.ui.tracking.detail_order

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import androidx.core.util.Pair

interface DetailOrderView: MvpView{
    @AddToEndSingle
    fun initVars(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showAddressList(addressList: List<Address>, order: Order)

    @AddToEndSingle
    fun showRejectButton(show:Boolean)

    @AddToEndSingle
    fun showOrder(
        order: Order,
        carData: CarData?,
    )

    @AddToEndSingle
    fun showRating(rating:Int?)

    @AddToEndSingle
    fun onTipsSent(success:Boolean)

    @OneExecution
    fun showTips(tipList:List<Pair<WorkerTipsType,Float>>, summaryCost:String)

    @AddToEndSingle
    fun startTracking(orderId:String, orderNumber: String, orderType:String)

    @AddToEndSingle
    fun showReportButton(reportUrl:String)

}
