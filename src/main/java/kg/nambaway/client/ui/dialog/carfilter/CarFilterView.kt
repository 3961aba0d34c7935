/*
 * Declares what the car filter dialog must show: car models, the profile and the screen state; for
 * each, only the latest call is kept for replay.
 */
package kg.nambaway.client.ui.dialog.carfilter

import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CarFilterView : MvpView {

    @AddToEndSingle
    fun showModelList(carList: List<CarModel>)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)
}
