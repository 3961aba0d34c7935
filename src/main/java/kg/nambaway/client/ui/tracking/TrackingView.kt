/*
 * Both methods are OneExecution, so each call reaches a view once and is not replayed when the
 * view is recreated.
 */
package kg.nambaway.client.ui.tracking

import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TrackingView:MvpView {
    @OneExecution
    fun initVars(profile:Profile, order:Order?,tariff:Tariff?)

    @OneExecution
    fun showScreenState(screenState:ScreenState, withShowBottomControls:Boolean)
}
