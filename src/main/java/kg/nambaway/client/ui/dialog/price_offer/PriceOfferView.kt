package kg.nambaway.client.ui.dialog.price_offer

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Defines the calls the presenter makes on the price offer dialog; through AddToEndSingle, a
 * reattaching view receives only the latest call of each method.
 */
interface PriceOfferView : MvpView {
    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun init(profile: Profile)
}
