/*
 * Declares the payment screen's view commands; each Moxy strategy decides replay: AddToEndSingle
 * keeps the latest call for views that attach later, OneExecution delivers once, and Skip drops
 * calls made while no view is attached.
 */
package kg.nambaway.client.ui.payment

import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface PaymentView: MvpView {
    /**
     * Snackbar text is transient, so this call is never queued.
     */
    @Skip
    fun showSnackBar(text:String)
    @OneExecution
    fun showWebScreen(orderId:String, url:String)
    @AddToEndSingle
    fun showState(screenState: ScreenState)
    @AddToEndSingle
    fun showBonusData(value: Double)
    @AddToEndSingle
    fun showPaymentList(paymentList: List<PaymentType>)
    @AddToEndSingle
    fun initVars(profile: Profile, paymentList: List<PaymentType>)
    @AddToEndSingle
    fun isContainCardPayment(contain: Boolean)
    @AddToEndSingle
    fun enableBindCheckingProcess(enabled: Boolean)

}
