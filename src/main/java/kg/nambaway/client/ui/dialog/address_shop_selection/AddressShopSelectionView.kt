/*
 * Declares the two calls the presenter makes on the dialog; @AddToEndSingle keeps only the latest
 * call of each for replay to a newly attached view.
 */
package kg.nambaway.client.ui.dialog.address_shop_selection

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AddressShopSelectionView : MvpView {

    @AddToEndSingle
    fun showProfile(profile: Profile)

    @AddToEndSingle
    fun showScreenState(screenState: ScreenState)

}
