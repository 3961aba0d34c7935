/*
 * Declares the callbacks SplashPresenter sends to SplashActivity; each method's Moxy strategy
 * decides whether a call is replayed or run once when a view attaches.
 */
package kg.nambaway.client.ui.splash

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.response.tenant.FirstScreenConfiguration
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SplashView : MvpView {
    @OneExecution
    fun initVars()

    @AddToEndSingle
    fun showProfile(profile: Profile?)

    @AddToEndSingle
    fun showScreenConfiguration(config: FirstScreenConfiguration)

    @OneExecution
    fun nextActivity(profile: Profile?)

    @OneExecution
    fun auth()

    @AddToEndSingle
    fun isDataLoaded(loaded: Boolean)
}
