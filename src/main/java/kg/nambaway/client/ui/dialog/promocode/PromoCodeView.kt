/*
 * Declares the promo-code screen's view calls; @AddToEndSingle makes Moxy keep only the last call
 * of each for views that reattach.
 */
package kg.nambaway.client.ui.dialog.promocode

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PromoCodeView : MvpView {

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

    @AddToEndSingle
    fun showProfile(profile: Profile)

}
